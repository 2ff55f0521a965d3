/*
 * Binds an editing screen's seventeen identified views to the fields of its binding parent. Among
 * them are a video view, a volume seek bar with its value text, six StkLinearLayout option rows
 * and a clip track view. The constructors build and cast the slot array, register the binding on
 * the root and set the dirty flag. executeBindings clears the flag again, because no variables or
 * observed fields exist.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 17, with 0 reserved for the root, which is why mapBindings below is
        // given 18.
        sViewsWithIds.put(R.id.ivVideoEditBack, 1);
        sViewsWithIds.put(R.id.ivVideoEditVoice, 2);
        sViewsWithIds.put(R.id.ivVideoEditSave, 3);
        // container's slot 4 must match the StkRelativeLayout cast below.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.llVideoEditVoice, 6);
        sViewsWithIds.put(R.id.sbVoice, 7);
        sViewsWithIds.put(R.id.tvVoiceSizeNum, 8);
        sViewsWithIds.put(R.id.tvVideoTime, 9);
        sViewsWithIds.put(R.id.ivVideoPlay, 10);
        sViewsWithIds.put(R.id.llEditCut, 11);
        sViewsWithIds.put(R.id.llEditFilter, 12);
        sViewsWithIds.put(R.id.llEditMusic, 13);
        sViewsWithIds.put(R.id.llEditSpeed, 14);
        sViewsWithIds.put(R.id.llEditSticker, 15);
        sViewsWithIds.put(R.id.llEditText, 16);
        sViewsWithIds.put(R.id.bottomTrackView, 17);
    }

    public ActivityVideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. bindings[17], the track view,
        // comes first, and bindings[6], the llVideoEditVoice row, is passed after the six llEdit
        // rows in slots 11 to 16.
        super(bindingComponent, root, 0
            , (ScrollClipVideoTrackView) bindings[17]
            , (StkRelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (StkLinearLayout) bindings[11]
            , (StkLinearLayout) bindings[12]
            , (StkLinearLayout) bindings[13]
            , (StkLinearLayout) bindings[14]
            , (StkLinearLayout) bindings[15]
            , (StkLinearLayout) bindings[16]
            , (StkLinearLayout) bindings[6]
            , (SeekBar) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (VideoView) bindings[5]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit once super returns; this call
        // narrows the flag to 1 and requests the rebind.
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
        // Clearing the flag is the whole rebind: with no expressions, hasPendingBindings turns
        // false and nothing else changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
