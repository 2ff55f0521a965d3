/*
 * Abstract holder for the screen recording layout. A subclass extracts its fifteen views, each
 * cast to the type of the matching parameter, and the constructor copies them into public final
 * fields that the activity reads directly. The holder keeps no state beyond these references, runs
 * no logic and calls nothing on the views it holds.
 */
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
 * Holds the fifteen id'd views of the screen recording layout, each under its id's name, in the ids' alphabetical order.
 */
public abstract class ActivityScreenRecBinding extends ViewDataBinding {
  /**
   * The outer StkRelativeLayout; like every field it is set once and cannot be swapped for another
   * view later.
   */
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivScreenRecBack;

  @NonNull
  public final ImageView ivScreenRecDelete;

  @NonNull
  public final ImageView ivScreenRecManage;

  @NonNull
  public final ImageView ivScreenRecSave;

  @NonNull
  public final ImageView ivScreenRecStart;

  /**
   * Typed StkRelativeLayout, unlike the other ll fields, which are StkLinearLayout; a cast in a
   * subclass must use this type.
   */
  @NonNull
  public final StkRelativeLayout llScreenRecBottom;

  @NonNull
  public final StkLinearLayout llScreenRecManage;

  @NonNull
  public final StkLinearLayout llScreenRecNoData;

  @NonNull
  public final StkLinearLayout llScreenRecSetting;

  /**
   * Stored only; no adapter or layout manager is attached here.
   */
  @NonNull
  public final StkRecycleView rvScreenRecList;

  @NonNull
  public final TextView tvScreenRecAllSel;

  @NonNull
  public final TextView tvScreenRecComplete;

  @NonNull
  public final TextView tvScreenRecFbl;

  @NonNull
  public final TextView tvScreenRecState;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public ActivityScreenRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivScreenRecBack, ImageView ivScreenRecDelete,
      ImageView ivScreenRecManage, ImageView ivScreenRecSave, ImageView ivScreenRecStart,
      StkRelativeLayout llScreenRecBottom, StkLinearLayout llScreenRecManage,
      StkLinearLayout llScreenRecNoData, StkLinearLayout llScreenRecSetting,
      StkRecycleView rvScreenRecList, TextView tvScreenRecAllSel, TextView tvScreenRecComplete,
      TextView tvScreenRecFbl, TextView tvScreenRecState) {
    // Java needs the base constructor first; ViewDataBinding keeps the root and uses
    // _localFieldCount to size its observer table, and only then are the fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivScreenRecBack = ivScreenRecBack;
    this.ivScreenRecDelete = ivScreenRecDelete;
    this.ivScreenRecManage = ivScreenRecManage;
    this.ivScreenRecSave = ivScreenRecSave;
    this.ivScreenRecStart = ivScreenRecStart;
    this.llScreenRecBottom = llScreenRecBottom;
    this.llScreenRecManage = llScreenRecManage;
    this.llScreenRecNoData = llScreenRecNoData;
    this.llScreenRecSetting = llScreenRecSetting;
    this.rvScreenRecList = rvScreenRecList;
    this.tvScreenRecAllSel = tvScreenRecAllSel;
    this.tvScreenRecComplete = tvScreenRecComplete;
    this.tvScreenRecFbl = tvScreenRecFbl;
    this.tvScreenRecState = tvScreenRecState;
  }
}
