/*
 * Binds the video-speed layout: the constructor finds the id'd views, hands them to
 * ActivityVideoSpeedBinding and tags the root. The layout has no expressions, variables or
 * observed fields, so the dirty-flag cycle only marks and clears one bit. invalidateAll sets that
 * bit and asks for a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binds the video-speed layout by slot. It has no variables or observed fields.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
     * mapBindings needs 6 slots for these five ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivVideoSpeedCancel, 1);
        sViewsWithIds.put(R.id.ivVideoSpeedSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.rgVideoSpeed, 5);
    }

    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, not slot order. For example,
        // rgVideoSpeed sits in slot 5 but is the fourth view argument. The 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RadioGroup) bindings[5]
            , (VideoView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Slot 0 is the root: its layout tag is cleared above and replaced here by this binding,
        // so the binding can be found again from the root view.
        setRootTag(root);
        // The field initializer set every dirty bit; this overwrites the flags with the single bit
        // 0x1 and schedules executeBindings.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
