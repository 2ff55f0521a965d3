package com.valtaza.pmu;

import androidx.annotation.NonNull;

import com.valtaza.photomovie.render.GLTextureView;

/**
 * The screen a PhotoMoviePresenter plays its movie on, told how the loading of the pictures goes.
 */
public interface a {
    @NonNull
    GLTextureView getGLTextureView();

    /** The pictures are loaded: index of them could be read, of total given. */
    void onPreparedPhoto(int index, int total);

    /** Loading the pictures, progress 0..1. */
    void onPreparingPhoto(float progress);

    /** None of the pictures could be read. */
    void onPreparedError();
}
