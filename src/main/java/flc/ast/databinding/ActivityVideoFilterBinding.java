/*
 * Keeps final references to the seven views of a layout: a container, three ImageViews, a list, a
 * time text and a video view. The subclass that finds them sets each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout containerLayout;
    @NonNull
    public final ImageView ivVideoFilterCancel;
    @NonNull
    public final ImageView ivVideoFilterSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final StkRecycleView rvVideoFilterList;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Parameters share the field names and are stored one to one after the parent receives the
     * component, root and local field count. The subclass in this document passes 0 for that
     * count.
     */
    public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, ImageView ivVideoFilterCancel, ImageView ivVideoFilterSave, ImageView ivVideoPlay, StkRecycleView rvVideoFilterList, TextView tvVideoTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.ivVideoFilterCancel = ivVideoFilterCancel;
        this.ivVideoFilterSave = ivVideoFilterSave;
        this.ivVideoPlay = ivVideoPlay;
        this.rvVideoFilterList = rvVideoFilterList;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
