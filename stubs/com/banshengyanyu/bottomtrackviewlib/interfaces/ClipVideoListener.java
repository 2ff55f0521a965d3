// Stand-in for ClipVideoListener of the "bottomtrackviewlib" track-view library, which no registry
// serves. Every call gives the track's whole duration, the picked range's left and right edge and
// its length, all in milliseconds of the loaded video, and the milliseconds one pixel stands for.
package com.banshengyanyu.bottomtrackviewlib.interfaces;

public interface ClipVideoListener {
    void clipLeftSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void clipRightSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void cropFirstLeftSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void cropFirstRightSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void cropSecondLeftSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void cropSecondRightSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void splitFirstSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);

    void splitSecondSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per);
}
