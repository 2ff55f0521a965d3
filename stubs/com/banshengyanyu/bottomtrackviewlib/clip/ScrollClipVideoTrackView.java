// Stand-in for ScrollClipVideoTrackView of the "bottomtrackviewlib" track-view library, which no
// registry serves: a frame holding one ClipVideoTrackView that draws the video's frames and two
// sliders; dragging a slider reports the picked range to the ClipVideoListener.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;

public class ScrollClipVideoTrackView extends FrameLayout {

    private final ClipVideoTrackView trackView;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackView = new ClipVideoTrackView(context);
        addView(trackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return trackView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        trackView.clipVideoMode = mode;
    }

    /** CLIP, the one mode the screens set, is what the track always does. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        trackView.listener = listener;
    }

    /**
     * Shows the video at path (duration in ms) with the sliders at start and end (ms); loadFrames
     * asks for the frame strip; speed scales the track's whole duration.
     */
    public void loadVideo(String path, long duration, boolean loadFrames, long start, long end, float speed) {
        trackView.load(path, duration, loadFrames, start, end, speed);
    }
}
