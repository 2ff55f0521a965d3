/*
 * onError's text names the output file; onSuccess gets the compressed file's path.
 */
package com.valtaza.ve.core;

/** Callbacks of EpEditor2.videoCompress, on the main thread; progress in percent. */
public interface VideoCompressListener {
    void onProgress(int progress);

    void onError(String error);

    void onSuccess(String outPath);
}
