/*
 * Abstract holder for the home layout. ActivityHomeBindingImpl resolves its eight views and hands
 * them to the constructor, and the activity reads them from public final fields that never change
 * afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home screen's template-tab frame and its entries to the other screens.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flHomeTemp;

    @NonNull
    public final TextView tvHomeDrafts;

    @NonNull
    public final TextView tvHomeMusic;

    @NonNull
    public final TextView tvHomeOpinion;

    @NonNull
    public final TextView tvHomeScreenRec;

    @NonNull
    public final TextView tvHomeScreenShot;

    @NonNull
    public final TextView tvHomeShoot;

    @NonNull
    public final TextView tvHomeWorks;

    /**
     * Parameter order must match the casts in ActivityHomeBindingImpl, which passes bindings[1] to
     * bindings[8] in this order; since seven are TextViews, a swap among them would raise no
     * ClassCastException and would silently assign the wrong view.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flHomeTemp, TextView tvHomeDrafts, TextView tvHomeMusic, TextView tvHomeOpinion,
        TextView tvHomeScreenRec, TextView tvHomeScreenShot, TextView tvHomeShoot, TextView tvHomeWorks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeTemp = flHomeTemp;
        this.tvHomeDrafts = tvHomeDrafts;
        this.tvHomeMusic = tvHomeMusic;
        this.tvHomeOpinion = tvHomeOpinion;
        this.tvHomeScreenRec = tvHomeScreenRec;
        this.tvHomeScreenShot = tvHomeScreenShot;
        this.tvHomeShoot = tvHomeShoot;
        this.tvHomeWorks = tvHomeWorks;
    }

}
