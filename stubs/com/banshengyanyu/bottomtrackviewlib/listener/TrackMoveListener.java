// Stand-in for the bottomtrackviewlib track listener (no registry serves that library): the calls
// StkAudioTrackView makes to the screen that shows it.
package com.banshengyanyu.bottomtrackviewlib.listener;

public interface TrackMoveListener {

    /** The track was scrolled by distance px, to time ms. */
    void onScrolled(int distance, long time);

    /** An edge of the picked range was dragged (isLeft: the start edge); startTime is the range start in ms. */
    void onAudioMove(boolean isLeft, long startTime);
}
