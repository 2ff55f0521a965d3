/*
 * Concrete binding for the video picker layout. mapBindings fills a five-slot array once using
 * sViewsWithIds, the private constructor casts slots 1 to 4 into the base fields, and the binding
 * then attaches to the root and requests a rebind. That rebind only resets mDirtyFlags, as no
 * variables exist.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivitySelVideoBindingImpl extends ActivitySelVideoBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the four ids use slots 1 to 4 and the array size passed below is
        // 5.
        sViewsWithIds.put(R.id.rvSelVideoList, 1);
        sViewsWithIds.put(R.id.tvSelVideoBack, 2);
        sViewsWithIds.put(R.id.tvSelVideoEmpty, 3);
        sViewsWithIds.put(R.id.tvSelVideoNext, 4);
    }

    /**
     * Begins with all bits set; the constructor's invalidateAll sets 1 and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySelVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Follows the nulling of the root LinearLayout's tag, and leaves this binding stored on
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any nonzero value, so before the first executeBindings it is
            // always true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
