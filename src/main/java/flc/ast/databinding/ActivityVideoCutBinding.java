/*
 * Abstract holder for the video-cut layout. A subclass resolves the track view, container, three
 * buttons, the time label and the video view and passes them to the protected constructor, and the
 * activity reads them from public final fields. No variables are bound, and no field changes after
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the video-cut screen's views, each under its id's name, in the ids' alphabetical order.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {

    /**
     * A ScrollClipVideoTrackView from the bottomtrackviewlib library; only the reference is stored
     * here.
     */
    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final ImageView ivVideoCutCancel;

    @NonNull
    public final ImageView ivVideoCutSave;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the casts in ActivityVideoCutBindingImpl.
     */
    protected ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollClipVideoTrackView bottomTrackView,
        StkRelativeLayout container,
        ImageView ivVideoCutCancel,
        ImageView ivVideoCutSave,
        ImageView ivVideoPlay,
        TextView tvVideoTime,
        VideoView videoView) {
        // The base class must be set up first; it keeps the root and sizes its observer table from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
        this.container = container;
        this.ivVideoCutCancel = ivVideoCutCancel;
        this.ivVideoCutSave = ivVideoCutSave;
        this.ivVideoPlay = ivVideoPlay;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }

}
