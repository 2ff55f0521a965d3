/*
 * Concrete binding for the template fragment layout, rooted at a StkNestedScrollView: it looks up
 * ten views by id once, passes them to FragmentTempBinding, and has no variables, so
 * executeBindings only resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentTempBindingImpl extends FragmentTempBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1;
     * executeBindings resets it to 0, after which hasPendingBindings returns false.
     */
    public long dirtyFlags = -1;

    static {
        // Fills slots 1 to 10 of the bindings array; slot 0 holds the root, which is why
        // mapBindings below asks for 11 slots.
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndex = sparseintarray;
        sparseintarray.put(R.id.ivTempRecord, 1);
        viewIdIndex.put(R.id.container, 2);
        viewIdIndex.put(R.id.tempBanner, 3);
        viewIdIndex.put(R.id.ivTemp1, 4);
        viewIdIndex.put(R.id.ivTemp2, 5);
        viewIdIndex.put(R.id.ivTemp3, 6);
        viewIdIndex.put(R.id.ivTemp4, 7);
        viewIdIndex.put(R.id.ivTemp5, 8);
        viewIdIndex.put(R.id.ivTemp6, 9);
        viewIdIndex.put(R.id.container5, 10);
    }

    public FragmentTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    private FragmentTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order: slots 2 and 10 (container, container5) come first,
        // then slots 4 to 9 for ivTemp1 to ivTemp6, then slot 1 for ivTempRecord and slot 3 for
        // the Banner.
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[2], (StkRelativeLayout) bindings[10], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[1], (Banner) bindings[3]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
