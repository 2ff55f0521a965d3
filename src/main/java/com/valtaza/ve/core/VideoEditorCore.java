package com.valtaza.ve.core;

import android.content.Context;

/** The video editor the screens call through VideoEditorHolder.editor. */
public abstract class VideoEditorCore {
    protected final Context context;

    public VideoEditorCore(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Cuts path to [startTime, endTime] (milliseconds) into a new file. */
    public abstract void cutVideo(String path, long startTime, long endTime, VideoEditorCallback callback);
}
