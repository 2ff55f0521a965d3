/*
 * Binds a layout holding a video view, a play control, a back view, a start view and the Mp4, Mkv,
 * Mov and 3gp ImageViews to the fields of its binding parent. Construction maps ids to slots,
 * passes the cast slots on, stores the binding in the root tag and marks it dirty. The flag only
 * records whether executeBindings has run since the last invalidateAll, as nothing is bound to
 * data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the bindings array. Back is slot 1, and container is slot 2.
        sViewsWithIds.put(R.id.ivVideoFormatBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivVideoFormatPlay, 4);
        sViewsWithIds.put(R.id.ivVideoFormatMp4, 5);
        sViewsWithIds.put(R.id.ivVideoFormatMkv, 6);
        sViewsWithIds.put(R.id.ivVideoFormatMov, 7);
        sViewsWithIds.put(R.id.ivVideoFormat3gp, 8);
        sViewsWithIds.put(R.id.ivVideoFormatStart, 9);
    }

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in 0 and the nine ids above in 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot numbers. bindings[8], the
        // 3gp view, is passed second, ahead of back in slot 1, so a new argument must be inserted
        // at its parameter's position.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (VideoView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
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
        // The flag goes to 0 under the lock, so a concurrent hasPendingBindings sees either the
        // old value or the cleared one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
