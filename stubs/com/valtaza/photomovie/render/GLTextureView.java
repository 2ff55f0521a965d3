// Stands in for the photo-movie library's GLTextureView (the GL surface the library renders the movie on; no
// registry serves it). The GL renderer is not rebuilt: this is a plain TextureView that draws nothing.
package com.valtaza.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
