/*
 * Keeps four final, non-null views, a container, two images and a video view, which a subclass
 * looks up in a layout and passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityScreenPreviewBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final VideoView videoView;

  /**
   * The views are stored after the parent constructor returns, in the order the subclass's casts
   * must follow.
   */
  public ActivityScreenPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkRelativeLayout container, ImageView ivBack, ImageView ivImport,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivImport = ivImport;
    this.videoView = videoView;
  }
}
