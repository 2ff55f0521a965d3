/*
 * ScreenRecorder.start runs only from IDLE; stop acts on any other state.
 */
package com.valtaza.screenshot;

/**
 * State of the screen recorder. IDLE means nothing is being recorded.
 */
public enum RecordState {
    IDLE,
    RECORDING,
    PAUSE
}
