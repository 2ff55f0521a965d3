/*
 * Keeps five final, non-null views, a container, two images, a StkRecycleView list and a title
 * text, which a subclass finds in a layout and passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyWorksBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once after the parent binding constructor returns; the parameter order
   * here fixes the order of the subclass's casts.
   */
  public ActivityMyWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivBack, ImageView ivNoData, StkRecycleView rvList,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }
}
