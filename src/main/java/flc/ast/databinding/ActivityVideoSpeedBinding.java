/*
 * Declares the typed view references of the playback-speed screen: the cancel and save buttons,
 * the speed RadioGroup and the VideoView. ActivityVideoSpeedBindingImpl fills them from the
 * inflated layout, so they are final and non-null after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the speed screen's views in fixed fields.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivVideoSpeedCancel;
    @NonNull
    public final ImageView ivVideoSpeedSave;
    @NonNull
    public final RadioGroup rgVideoSpeed;
    @NonNull
    public final VideoView videoView;

    /**
     * ActivityVideoSpeedBindingImpl passes its casts in exactly this parameter order. Because
     * cancel and save are both ImageViews, reordering either side would silently swap them.
     */
    public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivVideoSpeedCancel, ImageView ivVideoSpeedSave, RadioGroup rgVideoSpeed, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoSpeedCancel = ivVideoSpeedCancel;
        this.ivVideoSpeedSave = ivVideoSpeedSave;
        this.rgVideoSpeed = rgVideoSpeed;
        this.videoView = videoView;
    }
}
