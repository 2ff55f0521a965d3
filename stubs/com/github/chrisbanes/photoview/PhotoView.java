// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: a plain
// ImageView that shows the picture fitted to the view, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The real PhotoView's double-tap zoom and panning are absent too.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
