/*
 * Holds typed references to the drafts screen's views: a container, a back icon, an empty-state
 * image, a list and a text view. Each constructor parameter name differs from the field it fills,
 * so callers should go by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityDraftsBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout event1Container;

    @NonNull
    public final ImageView ivDraftsBack;

    @NonNull
    public final ImageView llDraftsEmpty;

    @NonNull
    public final StkRecycleView rvDrafts;

    @NonNull
    public final TextView tvDraftsCount;

    /**
     * Positions map as container to event1Container, backImage to ivDraftsBack, noDataImage to
     * llDraftsEmpty, draftList to rvDrafts and titleText to tvDraftsCount.
     */
    public ActivityDraftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout container, ImageView backImage, ImageView noDataImage,
        StkRecycleView draftList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = container;
        this.ivDraftsBack = backImage;
        this.llDraftsEmpty = noDataImage;
        this.rvDrafts = draftList;
        this.tvDraftsCount = titleText;
    }

}
