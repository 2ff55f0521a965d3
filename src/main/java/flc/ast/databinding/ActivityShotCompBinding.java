package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds five id'd views: a root layout, three images and a video view. All are non-null and final.
 */
public abstract class ActivityShotCompBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final VideoView videoView;

  /**
   * The images are passed first, second and third in that order, and the implementation's casts
   * must follow it.
   */
  public ActivityShotCompBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout rootLayout, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.videoView = videoView;
  }
}
