/*
 * Abstract holder for the video picker layout; ActivitySelVideoBindingImpl supplies its four
 * views, which the screen reads from public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the video picker's list, its empty note, and the back and next buttons.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView rvSelVideoList;

    @NonNull
    public final TextView tvSelVideoBack;

    @NonNull
    public final TextView tvSelVideoEmpty;

    @NonNull
    public final TextView tvSelVideoNext;

    /**
     * Order must match ActivitySelVideoBindingImpl, which passes bindings[1] to bindings[4]; the
     * three TextViews share a type, so a swap among them would go unnoticed at runtime.
     */
    public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRecycleView rvSelVideoList, TextView tvSelVideoBack, TextView tvSelVideoEmpty, TextView tvSelVideoNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSelVideoList = rvSelVideoList;
        this.tvSelVideoBack = tvSelVideoBack;
        this.tvSelVideoEmpty = tvSelVideoEmpty;
        this.tvSelVideoNext = tvSelVideoNext;
    }

}
