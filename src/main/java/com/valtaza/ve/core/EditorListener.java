/*
 * Gets percent changes only, from 0 to 100; onFailed gets a message naming the output file.
 */
package com.valtaza.ve.core;

/** Callbacks of EpEditor2.extractAudio, on the main thread; progress in percent. */
public interface EditorListener {
    void onProgress(int percent);

    void onSuccess(String outputPath);

    void onFailed(String errType);
}
