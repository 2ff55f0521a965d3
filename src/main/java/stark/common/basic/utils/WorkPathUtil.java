/*
 * Returns a path for the given file name inside a work/audio folder under the external-first files
 * path, creating that folder first.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/** Scratch files under root/work (the folder the screens clear as "/work/..."). */
public class WorkPathUtil {

    public static String generateAudioFilePathByName(String fileName) {
        String dir = PathUtils.getFilesPathExternalFirst() + "/work/audio";
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + fileName;
    }
}
