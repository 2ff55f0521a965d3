package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds five id'd views: the container, three images and a video view. All are non-null and final.
 */
public abstract class ActivityShotCompBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivShotCompBack;

  @NonNull
  public final ImageView ivShotCompPlay;

  @NonNull
  public final ImageView ivShotCompToEdit;

  @NonNull
  public final VideoView videoView;

  /**
   * The images are passed back, play, to-edit in that order, and the implementation's casts
   * must follow it.
   */
  public ActivityShotCompBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivShotCompBack, ImageView ivShotCompPlay,
      ImageView ivShotCompToEdit, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivShotCompBack = ivShotCompBack;
    this.ivShotCompPlay = ivShotCompPlay;
    this.ivShotCompToEdit = ivShotCompToEdit;
    this.videoView = videoView;
  }
}
