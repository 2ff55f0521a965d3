/*
 * Abstract holder for the picture picker layout. ActivitySelPictureBindingImpl resolves its five
 * views and passes them in, and the screen reads the two lists and three text views from public
 * final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the picture picker's list, its strip of picked pictures, its empty note, and the back and next
 * buttons.
 */
public abstract class ActivitySelPictureBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView rvSelPictureList;

    @NonNull
    public final StkRecycleView rvSelPictureShow;

    @NonNull
    public final TextView tvSelPictureBack;

    @NonNull
    public final TextView tvSelPictureEmpty;

    @NonNull
    public final TextView tvSelPictureNext;

    /**
     * Order must match ActivitySelPictureBindingImpl, which passes bindings[1] to bindings[5];
     * both lists are StkRecycleView, so swapping them casts without error but binds the wrong
     * view.
     */
    public ActivitySelPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRecycleView rvSelPictureList, StkRecycleView rvSelPictureShow, TextView tvSelPictureBack,
        TextView tvSelPictureEmpty, TextView tvSelPictureNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSelPictureList = rvSelPictureList;
        this.rvSelPictureShow = rvSelPictureShow;
        this.tvSelPictureBack = tvSelPictureBack;
        this.tvSelPictureEmpty = tvSelPictureEmpty;
        this.tvSelPictureNext = tvSelPictureNext;
    }

}
