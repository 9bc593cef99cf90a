// Stand-in for stark's FileUtil: new unique file paths under the app's private folder (PathUtils.getFilesPathExternalFirst()).
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    private static long sLast;

    /** PathUtils.getFilesPathExternalFirst() + subDir + "/" + unique number + ext; the folder is created. */
    public static String generateFilePath(String subDir, String ext) {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + subDir);
        FileUtils.createOrExistsDir(dir);
        return new File(dir, uniqueName() + ext).getAbsolutePath();
    }

    static synchronized long uniqueName() {
        sLast = Math.max(System.currentTimeMillis(), sLast + 1);
        return sLast;
    }
}
