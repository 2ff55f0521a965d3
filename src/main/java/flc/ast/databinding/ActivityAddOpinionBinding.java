/*
 * Holds typed references to the add-opinion screen's views: a container, a text input, a back icon
 * and a commit icon. All four are final and are set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddOpinionBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView commitImage;

    /**
     * backImage and commitImage are both ImageView, so swapping them at a call site still compiles
     * but puts each view in the other's field.
     */
    public ActivityAddOpinionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, StkRelativeLayout container, EditText textInput,
        ImageView backImage, ImageView commitImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textInput = textInput;
        this.backImage = backImage;
        this.commitImage = commitImage;
    }

}
