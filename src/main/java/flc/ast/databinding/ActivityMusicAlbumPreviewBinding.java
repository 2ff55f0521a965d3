package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the container, the GLTextureView preview and four ImageViews named by corner.
 */
public abstract class ActivityMusicAlbumPreviewBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final GLTextureView previewView;

    @NonNull
    public final ImageView topLeftImage;

    @NonNull
    public final ImageView topRightImage;

    @NonNull
    public final ImageView bottomLeftImage;

    @NonNull
    public final ImageView bottomRightImage;

    /**
     * The four corners share the ImageView type, so a caller passing them out of order still
     * compiles. Keep the order top-left, top-right, bottom-left, bottom-right.
     */
    public ActivityMusicAlbumPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, StkRelativeLayout container, GLTextureView previewView,
        ImageView topLeftImage, ImageView topRightImage, ImageView bottomLeftImage,
        ImageView bottomRightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.previewView = previewView;
        this.topLeftImage = topLeftImage;
        this.topRightImage = topRightImage;
        this.bottomLeftImage = bottomLeftImage;
        this.bottomRightImage = bottomRightImage;
    }

}
