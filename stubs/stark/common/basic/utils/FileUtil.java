// Stand-in for the stark library's FileUtil: makes a new, unused file path in the app's external files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /**
     * PathUtils.getExternalAppFilesPath() + dir + "/" + a time-based name not yet taken + ext; the folder is made.
     */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getExternalAppFilesPath() + dir);
        folder.mkdirs();
        long name = System.currentTimeMillis();
        File file = new File(folder, name + ext);
        while (file.exists()) {
            file = new File(folder, ++name + ext);
        }
        return file.getAbsolutePath();
    }
}
