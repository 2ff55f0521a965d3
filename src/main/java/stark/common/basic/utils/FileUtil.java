/*
 * Hands out unique file paths named by millisecond time stamps under the app's files root.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/** New file paths under the app's files root (PathUtils.getFilesPathExternalFirst()). */
public class FileUtil {

    private static long sLastStamp;

    /** A path in root + subDir (created) that no file holds yet; ext includes the dot. */
    public static synchronized String generateFilePath(String subDir, String ext) {
        // subDir is appended as plain text, with no separator added.
        File dir = new File(PathUtils.getFilesPathExternalFirst() + subDir);
        FileUtils.createOrExistsDir(dir);
        // Names are time stamps, never the same twice in a run, and never a name already on disk.
        long stamp = Math.max(System.currentTimeMillis(), sLastStamp + 1);
        while (new File(dir, stamp + ext).exists()) stamp++;
        sLastStamp = stamp;
        return new File(dir, stamp + ext).getAbsolutePath();
    }
}
