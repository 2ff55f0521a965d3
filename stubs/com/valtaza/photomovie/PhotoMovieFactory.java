// Stands in for the photo-movie library's factory (com.valtaza.photomovie, a GL photo-movie renderer that no
// registry serves): only the transition types the app names. The movie they make is written by
// record.MovieRecorder with Debian's ffmpeg.
package com.valtaza.photomovie;

public class PhotoMovieFactory {

    /** How one picture gives way to the next. */
    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, THAW, GRADIENT
    }
}
