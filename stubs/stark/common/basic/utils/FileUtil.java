// Stand-in for stark's FileUtil: new unique file paths under the app's private folder (a0.c()).
package stark.common.basic.utils;

import com.blankj.utilcode.util.a0;
import com.blankj.utilcode.util.q;

import java.io.File;

public class FileUtil {
    private static long sLast;

    /** a0.c() + subDir + "/" + unique number + ext; the folder is created. */
    public static String generateFilePath(String subDir, String ext) {
        File dir = new File(a0.c() + subDir);
        q.d(dir);
        return new File(dir, uniqueName() + ext).getAbsolutePath();
    }

    static synchronized long uniqueName() {
        sLast = Math.max(System.currentTimeMillis(), sLast + 1);
        return sLast;
    }
}
