/*
 * Declares the typed view references of the format conversion screen for data binding. A generated
 * subclass finds the views in the inflated layout and hands them to the constructor, which stores
 * each in a final field. A screen then reads its views from these fields instead of looking them
 * up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the nine id'd views of the format conversion layout, each under its id's name, in the ids' alphabetical order.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivVideoFormat3gp;

  @NonNull
  public final ImageView ivVideoFormatBack;

  @NonNull
  public final ImageView ivVideoFormatMkv;

  @NonNull
  public final ImageView ivVideoFormatMov;

  @NonNull
  public final ImageView ivVideoFormatMp4;

  @NonNull
  public final ImageView ivVideoFormatPlay;

  @NonNull
  public final ImageView ivVideoFormatStart;

  @NonNull
  public final VideoView videoView;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivVideoFormat3gp, ImageView ivVideoFormatBack,
      ImageView ivVideoFormatMkv, ImageView ivVideoFormatMov, ImageView ivVideoFormatMp4,
      ImageView ivVideoFormatPlay, ImageView ivVideoFormatStart, VideoView videoView) {
    // ViewDataBinding keeps the root and binding component, and _localFieldCount tells it how many
    // observable fields it must be ready to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoFormat3gp = ivVideoFormat3gp;
    this.ivVideoFormatBack = ivVideoFormatBack;
    this.ivVideoFormatMkv = ivVideoFormatMkv;
    this.ivVideoFormatMov = ivVideoFormatMov;
    this.ivVideoFormatMp4 = ivVideoFormatMp4;
    this.ivVideoFormatPlay = ivVideoFormatPlay;
    this.ivVideoFormatStart = ivVideoFormatStart;
    this.videoView = videoView;
  }
}
