package com.valtaza.ve.core;


/** The video editor the screens call through VideoEditorHolder.editor. */
public abstract class VideoEditorCore {
    /** Cuts path to [startTime, endTime] (milliseconds) into a new file. */
    public abstract void cutVideo(String path, long startTime, long endTime, VideoEditorCallback callback);
}
