/*
 * BaseScreenRecordService.onStartCommand acts on START_REC and STOP_REC only.
 */
package com.valtaza.screenshot;

/**
 * Commands sent to a BaseScreenRecordService through BaseScreenRecordService.sendAction.
 */
public enum ScreenRecordAction {
    START_REC,
    STOP_REC,
    SHOW_FLOAT,
    HIDE_FLOAT
}
