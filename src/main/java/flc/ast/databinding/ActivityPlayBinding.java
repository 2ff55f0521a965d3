/*
 * Abstract holder whose three public final fields give the player screen its back button, title
 * and video view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three id'd views of the player layout.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Order must match ActivityPlayBindingImpl, which passes bindings[1] to bindings[3] as
   * ImageView, TextView and VideoView in this order.
   */
  public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayBack, TextView tvPlayTitle, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayBack = ivPlayBack;
    this.tvPlayTitle = tvPlayTitle;
    this.videoView = videoView;
  }
}
