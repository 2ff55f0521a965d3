/*
 * Reads a media file's duration with a retriever that is always released.
 */
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

/** Media facts read with MediaMetadataRetriever. */
public class MediaUtil {

    /** Duration in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata, a bad path or a non-numeric value all end as 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            // release can throw too; swallowing that exception keeps the result already computed.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
