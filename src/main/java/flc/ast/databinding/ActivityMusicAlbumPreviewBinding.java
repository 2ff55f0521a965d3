/*
 * Holds typed references to the music-album preview screen's views: a container, a GLTextureView
 * for the preview, and four icons for back, import, play and save. Every field is final, is marked
 * NonNull and is assigned exactly once in the constructor, so references must be taken after
 * construction and cannot be swapped for other views later.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicAlbumPreviewBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout container;

    /**
     * Typed as the render library's GLTextureView rather than a plain View, so callers can use its
     * own methods without a cast.
     */
    @NonNull
    public final GLTextureView previewView;

    @NonNull
    public final ImageView ivPreviewBack;

    @NonNull
    public final ImageView ivPreviewImport;

    @NonNull
    public final ImageView ivPreviewPlay;

    @NonNull
    public final ImageView ivPreviewSave;

    /**
     * The four icons share the ImageView type, so a caller passing them out of order still
     * compiles. Keep the order back, import, play, save.
     */
    public ActivityMusicAlbumPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, StkRelativeLayout container, GLTextureView previewView,
        ImageView ivPreviewBack, ImageView ivPreviewImport, ImageView ivPreviewPlay,
        ImageView ivPreviewSave) {
        // _localFieldCount goes to ViewDataBinding unchanged and tells it how many observable
        // fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.previewView = previewView;
        this.ivPreviewBack = ivPreviewBack;
        this.ivPreviewImport = ivPreviewImport;
        this.ivPreviewPlay = ivPreviewPlay;
        this.ivPreviewSave = ivPreviewSave;
    }

}
