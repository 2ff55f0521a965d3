/*
 * EpEditor2 reports each changed whole percent, then calls onSuccess with the cut file.
 */
package com.valtaza.ve.core;

/** Callbacks of VideoEditorCore.cutVideo, on the main thread; progress in percent. */
public interface VideoEditorCallback {
    void onProgress(int progress);

    void onError(String errMsg);

    void onSuccess(String dstFilePath);
}
