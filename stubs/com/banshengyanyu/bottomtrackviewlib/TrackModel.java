// Stand-in for TrackModel of the "bottomtrackviewlib" track-view library, which no registry serves:
// only the two modes the video screens set on ScrollClipVideoTrackView.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /** OPERATION: the sliders can be dragged; PREVIEW: the track only shows the video. */
    public enum ClipVideoMode {
        OPERATION, PREVIEW
    }

    /** What the sliders do: CLIP picks one range to keep. */
    public enum ClipMode {
        CLIP
    }
}
