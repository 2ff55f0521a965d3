/*
 * Keeps five final, non-null views, a container, three images and a video view, which a subclass
 * looks up in a layout and passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicExtractBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final VideoView videoView;

  /**
   * Fields are assigned only after the parent constructor returns, so they are still null while it
   * runs.
   */
  public ActivityMusicExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivBack, ImageView ivStart, ImageView ivVideoPlay,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivStart = ivStart;
    this.ivVideoPlay = ivVideoPlay;
    this.videoView = videoView;
  }
}
