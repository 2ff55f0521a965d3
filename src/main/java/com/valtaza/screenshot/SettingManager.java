/*
 * Holds the recording settings in static fields shared by the whole process; ScreenRecorder.start
 * reads all four, so a change made during a recording applies to the next one. Nothing is saved,
 * so every new process starts from the defaults, and the setters check no range.
 */
package com.valtaza.screenshot;

/**
 * The values the next recording uses. ScreenRecActivity sets them from its settings dialog; the
 * defaults match that dialog's defaults (portrait, 720P, 30 fps, 4 Mbps).
 */
public class SettingManager {

    private static boolean sIsLandscape = false;
    private static ResolutionMode sResolutionMode = ResolutionMode.RES_720P;
    /**
     * Frames per second.
     */
    private static int sFrameRate = 30;
    /**
     * 4 * 1024 * 1024 = 4,194,304 bits per second.
     */
    private static int sBitrate = 1024 * 1024 * 4;

    public static void setIsLandscape(boolean isLandscape) {
        sIsLandscape = isLandscape;
    }

    public static boolean isLandscape() {
        return sIsLandscape;
    }

    public static void setResolutionMode(ResolutionMode mode) {
        sResolutionMode = mode;
    }

    public static ResolutionMode getResolutionMode() {
        return sResolutionMode;
    }

    public static void setFrameRate(int frameRate) {
        sFrameRate = frameRate;
    }

    public static int getFrameRate() {
        return sFrameRate;
    }

    public static void setBitrate(int bitrate) {
        sBitrate = bitrate;
    }

    public static int getBitrate() {
        return sBitrate;
    }
}
