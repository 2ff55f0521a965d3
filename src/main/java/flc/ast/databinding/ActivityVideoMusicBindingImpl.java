/*
 * Binds a video layout with a music selection row to the fields of its binding parent. There are
 * nine identified views in all, plus the root. The constructors map ids to slots, cast them in
 * parameter order, register the binding on the root and request the first rebind. A dirty flag is
 * the only state; executeBindings just clears it because there are no variables or observed
 * fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoMusicBindingImpl extends ActivityVideoMusicBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.tvVideoTime, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.ivVideoMusicCancel, 5);
        sViewsWithIds.put(R.id.ivVideoMusicSave, 6);
        // Slots 7 to 9 hold the music selection views: an ImageView, its StkLinearLayout row and
        // the name TextView. Slot 9 is the highest, so mapBindings gets 10.
        sViewsWithIds.put(R.id.ivVideoMusicSel, 7);
        sViewsWithIds.put(R.id.llVideoMusicSel, 8);
        sViewsWithIds.put(R.id.tvVideoMusicName, 9);
    }

    public ActivityVideoMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextViews are passed with bindings[9] before bindings[3], so exchanging them
        // would put each TextView in the other's parameter.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (StkLinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (VideoView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to 1 and requests the first rebind.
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
