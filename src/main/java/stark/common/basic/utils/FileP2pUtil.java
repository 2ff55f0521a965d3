/*
 * Copies an app file into a public shared folder under its own name, choosing a numbered name when
 * that one is taken. It returns a file Uri of the copy, or null when the source is not a file or
 * the copy fails.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** Copies a private file into the device's public gallery folders (videos: DCIM, pictures: Pictures). */
public class FileP2pUtil {

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_DCIM, path);
    }

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_PICTURES, path);
    }

    private static Uri copyToPublic(String type, String path) {
        File src = FileUtils.getFileByPath(path);
        if (src == null || !src.isFile()) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(type);
        FileUtils.createOrExistsDir(dir);
        File dest = new File(dir, src.getName());
        // For example, if clip.mp4 is taken it tries clip_1.mp4, then clip_2.mp4, until it finds a
        // free name.
        for (int i = 1; dest.exists(); i++) {
            dest = new File(dir, FileUtils.getFileNameNoExtension(src) + "_" + i + "." + FileUtils.getFileExtension(src));
        }
        return FileUtils.copy(src, dest) ? Uri.fromFile(dest) : null;
    }
}
