/*
 * Abstract holder for the conversion result layout, built the same way as the compression result
 * holder. A subclass resolves the ten views and passes them in parameter order, and the activity
 * reads them from public final fields that stay fixed after construction. No variables or
 * observables are bound through it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the ten id'd views of the conversion result layout, under the names the activity reads.
 */
public abstract class ActivityFormatSucBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout event1Container;

  /**
   * Stored only; this holder never sets a progress value or any other property on it.
   */
  @NonNull
  public final CircularProgressView progressFormatSuc;

  @NonNull
  public final ImageView ivFormatSucCom;

  @NonNull
  public final ImageView ivFormatSucDel;

  @NonNull
  public final TextView tvFormatSucPercent;

  @NonNull
  public final TextView tvFormatSucTitle;

  @NonNull
  public final TextView tvFormatSucTip;

  @NonNull
  public final TextView tvFormatSucDesc;

  /**
   * Declared as TextView despite the ll prefix, so callers get TextView methods on it and nothing
   * more.
   */
  @NonNull
  public final TextView llFormatSucWaiting;

  @NonNull
  public final TextView tvFormatSucWaitingTip;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityFormatSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout event1Container, CircularProgressView progressFormatSuc,
      ImageView ivFormatSucCom, ImageView ivFormatSucDel, TextView tvFormatSucPercent,
      TextView tvFormatSucTitle, TextView tvFormatSucTip, TextView tvFormatSucDesc,
      TextView llFormatSucWaiting, TextView tvFormatSucWaitingTip) {
    // Runs before any field is set, as Java requires; the base class keeps the root and sizes its
    // observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.progressFormatSuc = progressFormatSuc;
    this.ivFormatSucCom = ivFormatSucCom;
    this.ivFormatSucDel = ivFormatSucDel;
    this.tvFormatSucPercent = tvFormatSucPercent;
    this.tvFormatSucTitle = tvFormatSucTitle;
    this.tvFormatSucTip = tvFormatSucTip;
    this.tvFormatSucDesc = tvFormatSucDesc;
    this.llFormatSucWaiting = llFormatSucWaiting;
    this.tvFormatSucWaitingTip = tvFormatSucWaitingTip;
  }
}
