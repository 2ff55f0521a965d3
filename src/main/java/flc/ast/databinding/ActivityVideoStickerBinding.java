/*
 * Holds final references to eight views of a layout, among them a StickerView and a video view,
 * which a subclass looks up and passes in; callers then reach them as fields.
 */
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

public abstract class ActivityVideoStickerBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout containerLayout;
    /**
     * Typed as StickerView, so the subclass must cast its slot to that class rather than to
     * ImageView.
     */
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final ImageView saveImage;
    @NonNull
    public final StkRecycleView stickerList;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final VideoView videoView;

    /**
     * Several fields are renamed from their parameters: ivStickerView becomes stickerView,
     * ivVideoPlay playImage, ivVideoStickerCancel cancelImage, ivVideoStickerSave saveImage,
     * rvStickerList stickerList and tvVideoTime timeText.
     */
    public ActivityVideoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, StickerView ivStickerView, ImageView ivVideoPlay, ImageView ivVideoStickerCancel, ImageView ivVideoStickerSave, StkRecycleView rvStickerList, TextView tvVideoTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.stickerView = ivStickerView;
        this.playImage = ivVideoPlay;
        this.cancelImage = ivVideoStickerCancel;
        this.saveImage = ivVideoStickerSave;
        this.stickerList = rvStickerList;
        this.timeText = tvVideoTime;
        this.videoView = videoView;
    }
}
