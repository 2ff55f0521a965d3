package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/** New file paths under the app's files root (PathUtils.getFilesPathExternalFirst()). */
public class FileUtil {

    /** A path in root + subDir (created) that no file holds yet; ext includes the dot. */
    public static synchronized String generateFilePath(String subDir, String ext) {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + subDir);
        FileUtils.createOrExistsDir(dir);
        long stamp = System.currentTimeMillis();
        File file = new File(dir, stamp + ext);
        while (file.exists()) {
            file = new File(dir, (++stamp) + ext);
        }
        return file.getAbsolutePath();
    }
}
