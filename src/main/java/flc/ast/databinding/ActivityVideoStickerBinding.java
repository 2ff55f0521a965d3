package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the sticker screen's views. Each one is assigned once in the constructor and annotated
 * non-null.
 */
public abstract class ActivityVideoStickerBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout containerLayout;
    /**
     * Typed as StickerView rather than ImageView. Implementations must cast their slot to this
     * type.
     */
    @NonNull
    public final StickerView ivStickerView;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoStickerCancel;
    @NonNull
    public final ImageView ivVideoStickerSave;
    @NonNull
    public final StkRecycleView rvStickerList;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Parameters follow field order, so the implementation must pass views in this sequence, not
     * in slot order.
     */
    public ActivityVideoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, StickerView ivStickerView, ImageView ivVideoPlay, ImageView ivVideoStickerCancel, ImageView ivVideoStickerSave, StkRecycleView rvStickerList, TextView tvVideoTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.ivStickerView = ivStickerView;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoStickerCancel = ivVideoStickerCancel;
        this.ivVideoStickerSave = ivVideoStickerSave;
        this.rvStickerList = rvStickerList;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
