/*
 * Holds typed references to the add-music screen's views: a container, a back icon and a list. The
 * fields are final and are filled once by the constructor, which a subclass calls with the views
 * it looked up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddMusicBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final StkRecycleView musicList;

    /**
     * Arguments go to fields by position, not by name. _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    public ActivityAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout container, ImageView backImage, StkRecycleView musicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backImage = backImage;
        this.musicList = musicList;
    }

}
