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
 * Holds the video-cut screen's views under one-letter names, in the ids' alphabetical order:
 * a bottomTrackView, b container, c ivVideoCutCancel, d ivVideoCutSave, e ivVideoPlay, f tvVideoTime, g videoView.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {

    @NonNull
    public final ScrollClipVideoTrackView a;

    @NonNull
    public final StkRelativeLayout b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final VideoView g;

    /**
     * Parameter order must match the casts in ActivityVideoCutBindingImpl.
     */
    protected ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollClipVideoTrackView a,
        StkRelativeLayout b,
        ImageView c,
        ImageView d,
        ImageView e,
        TextView f,
        VideoView g) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

}
