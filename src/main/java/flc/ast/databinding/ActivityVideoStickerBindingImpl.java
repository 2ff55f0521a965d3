/*
 * Looks up a sticker-editing layout's eight identified views, including a StickerView over a
 * VideoView, and passes them to its binding parent. It then stores the binding on the root and
 * marks it dirty. The dirty flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock. With no variables or observed fields, a rebind only
 * resets that flag.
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

import com.valtaza.imgedit.view.StickerView;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoStickerBindingImpl extends ActivityVideoStickerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        // The StickerView takes slot 3, between the video view and the time text. rvStickerList at
        // 8 is the highest slot, which gives the count 9.
        sViewsWithIds.put(R.id.ivStickerView, 3);
        sViewsWithIds.put(R.id.tvVideoTime, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        sViewsWithIds.put(R.id.ivVideoStickerCancel, 6);
        sViewsWithIds.put(R.id.ivVideoStickerSave, 7);
        sViewsWithIds.put(R.id.rvStickerList, 8);
    }

    public ActivityVideoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's field type: slot 3 goes in as StickerView and slot 8
        // as StkRecycleView. They are passed in the parent's order: container, sticker, play,
        // cancel, save, list, time, video.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (StickerView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (StkRecycleView) bindings[8]
            , (TextView) bindings[4]
            , (VideoView) bindings[2]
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
        // Only clears the flag, since the class holds no variables and observes no fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
