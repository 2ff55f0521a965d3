/*
 * Receives PhotoMoviePresenter.onPhotoPick's progress: onPreparingPhoto before each picture is
 * checked, then exactly one of onPreparedError or onPreparedPhoto.
 */
package com.valtaza.pmu;

import androidx.annotation.NonNull;

import com.valtaza.photomovie.render.GLTextureView;

/**
 * The screen a PhotoMoviePresenter plays its movie on, told how the loading of the pictures goes.
 */
public interface IMovieView {
    @NonNull
    GLTextureView getGLTextureView();

    /** Loading is done: index of the total pictures could be read. */
    void onPreparedPhoto(int index, int total);

    /** Loading the pictures, progress 0..1. */
    void onPreparingPhoto(float progress);

    /** None of the pictures could be read. */
    void onPreparedError();
}
