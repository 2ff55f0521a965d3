// Stands in for the FFmpeg command wrapper library's OnEditorListener (no registry serves it).
package VideoHandle;

/** EpEditor's callbacks; all three arrive on the main thread. onProgress gets 0..1. */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
