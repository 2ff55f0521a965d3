/*
 * Holds five final, non-null view references, one of them a StkAudioTrackView, for a subclass that
 * finds the views in a layout and passes them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicEditCutBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivMusicEditCutBack;

  @NonNull
  public final StkAudioTrackView trackView;

  @NonNull
  public final TextView tvMusicEditCutName;

  @NonNull
  public final TextView tvMusicEditCutSave;

  /**
   * Each argument is stored once, after the parent binding constructor returns, so the fields are
   * still null while it runs; the parameter tvInfo fills the field tvMusicEditCutName.
   */
  public ActivityMusicEditCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivBack, StkAudioTrackView trackView, TextView tvInfo,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivMusicEditCutBack = ivBack;
    this.trackView = trackView;
    this.tvMusicEditCutName = tvInfo;
    this.tvMusicEditCutSave = tvSave;
  }
}
