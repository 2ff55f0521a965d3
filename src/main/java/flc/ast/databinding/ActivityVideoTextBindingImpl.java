/*
 * Concrete binding for the video text layout: it finds the ten views by id, hands them to
 * ActivityVideoTextBinding, and carries no variables or expressions, so a rebind only clears its
 * dirty flag. viewIdIndex is built once when the class loads and is shared by all instances.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll; the methods below read and write it only under the instance
     * lock.
     */
    public long dirtyFlags = -1;

    static {
        // Maps each layout id to its slot in the bindings array; slot 0 is left for the root,
        // which is why 11 slots are requested for ids placed at 1 to 10.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.container, 1);
        viewIdIndex.put(R.id.videoView, 2);
        viewIdIndex.put(R.id.tvStickerView, 3);
        viewIdIndex.put(R.id.tvVideoTime, 4);
        viewIdIndex.put(R.id.ivVideoPlay, 5);
        viewIdIndex.put(R.id.ivVideoTextCancel, 6);
        viewIdIndex.put(R.id.ivVideoTextSave, 7);
        viewIdIndex.put(R.id.etVideoText, 8);
        viewIdIndex.put(R.id.tvVideoTextShow, 9);
        viewIdIndex.put(R.id.rvTextColorList, 10);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: videoView sits in slot 2 but is the last
        // argument, and etVideoText in slot 8 becomes videoTextInput.
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[1], (EditText) bindings[8], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (StkRecycleView) bindings[10], (TextStickerView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (VideoView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The root from slot 0 had its tag cleared just above; setRootTag then ties this binding
        // to the root view.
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
     * Stores nothing: any id is accepted and reported as set, and the value is dropped.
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
