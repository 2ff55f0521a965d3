/*
 * In pixels: ScreenRecorder uses width x height for portrait and height x width for landscape, so
 * RES_1080P records 1920 x 1080 there.
 */
package com.valtaza.screenshot;

/**
 * Recording size, given for portrait (width x height); landscape swaps the two.
 */
public enum ResolutionMode {
    RES_480P(480, 854),
    RES_720P(720, 1280),
    RES_1080P(1080, 1920);

    public final int width;
    public final int height;

    ResolutionMode(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
