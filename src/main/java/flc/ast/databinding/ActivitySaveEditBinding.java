/*
 * Abstract holder for the save layout. A subclass resolves six views and passes them to the
 * protected constructor in parameter order, and the activity reads them from public final fields
 * afterwards. No variables are bound, so these fields are the class's whole surface.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the save screen's views: back, back-home, preview video and the two save buttons.
 */
public abstract class ActivitySaveEditBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSaveToAlbum;

    @NonNull
    public final TextView tvBackHome;

    @NonNull
    public final TextView tvSaveToDrafts;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the casts in ActivitySaveEditBindingImpl.
     */
    protected ActivitySaveEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout container,
        ImageView ivBack,
        ImageView ivSaveToAlbum,
        TextView tvBackHome,
        TextView tvSaveToDrafts,
        VideoView videoView) {
        // The base class is set up first with the root and the observed field count that the
        // subclass supplies.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivSaveToAlbum = ivSaveToAlbum;
        this.tvBackHome = tvBackHome;
        this.tvSaveToDrafts = tvSaveToDrafts;
        this.videoView = videoView;
    }

}
