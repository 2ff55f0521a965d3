package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the fifteen id'd views of the screen recording layout, named a to o in the ids' alphabetical order.
 */
public abstract class ActivityScreenRecBinding extends ViewDataBinding {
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
  public final StkRelativeLayout g;

  @NonNull
  public final StkLinearLayout h;

  @NonNull
  public final StkLinearLayout i;

  @NonNull
  public final StkLinearLayout j;

  @NonNull
  public final StkRecycleView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityScreenRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f,
      StkRelativeLayout g, StkLinearLayout h, StkLinearLayout i, StkLinearLayout j,
      StkRecycleView k, TextView l, TextView m, TextView n, TextView o) {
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
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }
}
