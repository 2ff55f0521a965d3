/*
 * Abstract data-binding holder for the compression layout. A concrete subclass finds each id'd
 * view in the inflated tree and hands them to the constructor, which stores them in public final
 * fields for the activity to read. The fields never change after construction, so a view swapped
 * into the layout later is not seen here. No layout variables are declared, so the base class gets
 * only the binding component, the root and the observable field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the fourteen id'd views of the compression layout, under the names the activity reads.
 */
public abstract class ActivityCompressBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final StkRelativeLayout compressBtn;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView ivCompressF1;

  @NonNull
  public final ImageView ivCompressF2;

  @NonNull
  public final ImageView ivCompressF3;

  @NonNull
  public final ImageView ivCompressF4;

  @NonNull
  public final ImageView ivCompressFbl1;

  @NonNull
  public final ImageView ivCompressFbl2;

  @NonNull
  public final ImageView ivCompressFbl3;

  @NonNull
  public final ImageView ivCompressFbl4;

  @NonNull
  public final ImageView ivCompressSave;

  @NonNull
  public final StkRecycleView comList;

  @NonNull
  public final TextView titleText;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, StkRelativeLayout compressBtn, ImageView backImage,
      ImageView ivCompressF1, ImageView ivCompressF2, ImageView ivCompressF3,
      ImageView ivCompressF4, ImageView ivCompressFbl1, ImageView ivCompressFbl2,
      ImageView ivCompressFbl3, ImageView ivCompressFbl4, ImageView ivCompressSave,
      StkRecycleView comList, TextView titleText) {
    // Java requires this call first; ViewDataBinding keeps the root view and uses _localFieldCount
    // to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.compressBtn = compressBtn;
    this.backImage = backImage;
    this.ivCompressF1 = ivCompressF1;
    this.ivCompressF2 = ivCompressF2;
    this.ivCompressF3 = ivCompressF3;
    this.ivCompressF4 = ivCompressF4;
    this.ivCompressFbl1 = ivCompressFbl1;
    this.ivCompressFbl2 = ivCompressFbl2;
    this.ivCompressFbl3 = ivCompressFbl3;
    this.ivCompressFbl4 = ivCompressFbl4;
    this.ivCompressSave = ivCompressSave;
    this.comList = comList;
    this.titleText = titleText;
  }
}
