/*
 * Abstract holder for the compression result layout. A subclass pulls the ten views out of the
 * inflated tree and passes them to the constructor in parameter order, and the activity then reads
 * them straight from the public final fields. Nothing is data-bound here, and every field is fixed
 * once the constructor returns.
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
 * Holds the ten id'd views of the compression result layout, under the names the activity reads.
 */
public abstract class ActivityCompressSucBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout event1Container;

  /**
   * A view type from the stark library; this class only keeps the reference and calls nothing on
   * it.
   */
  @NonNull
  public final CircularProgressView progressCompressSuc;

  @NonNull
  public final ImageView ivCompressSucCom;

  @NonNull
  public final ImageView ivCompressSucDel;

  @NonNull
  public final TextView tvCompressSucPercent;

  @NonNull
  public final TextView tvCompressSucTitle;

  @NonNull
  public final TextView tvCompressSucTip;

  @NonNull
  public final TextView tvCompressSucDesc;

  /**
   * Typed as TextView although named like the layout containers, so only TextView methods are
   * reachable through this reference.
   */
  @NonNull
  public final TextView llCompressSucWaiting;

  @NonNull
  public final TextView tvCompressSucWaitingTip;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityCompressSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout event1Container, CircularProgressView progressCompressSuc,
      ImageView ivCompressSucCom, ImageView ivCompressSucDel, TextView tvCompressSucPercent,
      TextView tvCompressSucTitle, TextView tvCompressSucTip, TextView tvCompressSucDesc,
      TextView llCompressSucWaiting, TextView tvCompressSucWaitingTip) {
    // Must run first; ViewDataBinding records the root and binding component and sizes its
    // observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.progressCompressSuc = progressCompressSuc;
    this.ivCompressSucCom = ivCompressSucCom;
    this.ivCompressSucDel = ivCompressSucDel;
    this.tvCompressSucPercent = tvCompressSucPercent;
    this.tvCompressSucTitle = tvCompressSucTitle;
    this.tvCompressSucTip = tvCompressSucTip;
    this.tvCompressSucDesc = tvCompressSucDesc;
    this.llCompressSucWaiting = llCompressSucWaiting;
    this.tvCompressSucWaitingTip = tvCompressSucWaitingTip;
  }
}
