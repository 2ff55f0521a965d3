package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the nine id'd views of the format conversion layout, named a to i in the ids' alphabetical order.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final VideoView i;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f,
      ImageView g, ImageView h, VideoView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }
}
