/*
 * Gets whole percents from 0 to 100, each once; onSuccess receives the output path.
 */
package com.valtaza.ve.core;

/** Callbacks of EpEditor2.convert, on the main thread; progress in percent. */
public interface ConvertListener {
    void onProgress(int progress);

    void onSuccess(String outputPath);

    void onError(String errorInfo);
}
