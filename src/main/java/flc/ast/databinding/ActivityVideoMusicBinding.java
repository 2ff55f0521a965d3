/*
 * Declares the typed view references of the background-music screen for data binding. A generated
 * implementation finds each view in the inflated layout and passes it to the protected
 * constructor, which fills the final fields once. Screens then reach the views through these
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the background-music screen's views; llVideoMusicSel is the chosen-music chip that clears the choice.
 */
public abstract class ActivityVideoMusicBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout containerLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView saveImage;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final StkLinearLayout llVideoMusicSel;

    @NonNull
    public final TextView musicNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the casts in ActivityVideoMusicBindingImpl.
     */
    protected ActivityVideoMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout containerLayout,
        ImageView backImage,
        ImageView saveImage,
        ImageView selectImage,
        ImageView playImage,
        StkLinearLayout llVideoMusicSel,
        TextView musicNameText,
        TextView timeText,
        VideoView videoView) {
        // ViewDataBinding keeps the root and binding component, and _localFieldCount sizes its
        // table of watched observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.saveImage = saveImage;
        this.selectImage = selectImage;
        this.playImage = playImage;
        this.llVideoMusicSel = llVideoMusicSel;
        this.musicNameText = musicNameText;
        this.timeText = timeText;
        this.videoView = videoView;
    }

}
