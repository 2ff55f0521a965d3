/*
 * Declares the typed view references of the template tab for data binding. A generated
 * implementation finds the views in the inflated layout and passes them to the protected
 * constructor, which fills each final field once. The fragment then reaches its ad containers,
 * template buttons and Banner through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the template tab's views: the two ad containers, the six template buttons, the record entry and the banner.
 */
public abstract class FragmentTempBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final StkRelativeLayout container5;

    @NonNull
    public final ImageView ivTemp1;

    @NonNull
    public final ImageView ivTemp2;

    @NonNull
    public final ImageView ivTemp3;

    @NonNull
    public final ImageView ivTemp4;

    @NonNull
    public final ImageView ivTemp5;

    @NonNull
    public final ImageView ivTemp6;

    @NonNull
    public final ImageView ivTempRecord;

    @NonNull
    public final Banner tempBanner;

    /**
     * Parameter order must match the casts in FragmentTempBindingImpl.
     */
    protected FragmentTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout container,
        StkRelativeLayout container5,
        ImageView ivTemp1,
        ImageView ivTemp2,
        ImageView ivTemp3,
        ImageView ivTemp4,
        ImageView ivTemp5,
        ImageView ivTemp6,
        ImageView ivTempRecord,
        Banner tempBanner) {
        // ViewDataBinding keeps the root and component, and _localFieldCount is how many
        // observable fields it may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivTemp1 = ivTemp1;
        this.ivTemp2 = ivTemp2;
        this.ivTemp3 = ivTemp3;
        this.ivTemp4 = ivTemp4;
        this.ivTemp5 = ivTemp5;
        this.ivTemp6 = ivTemp6;
        this.ivTempRecord = ivTempRecord;
        this.tempBanner = tempBanner;
    }

}
