// Stand-in for stark's WorkPathUtil: a new output path for an edited video, in the work folder under a0.c().
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class WorkPathUtil {
    /** Keeps src's extension (mp4 when it has none). */
    public static String generateVideoFilePath(String src) {
        String ext = FileUtils.getFileExtension(src);
        return FileUtil.generateFilePath("/work", "." + (ext.isEmpty() ? "mp4" : ext));
    }
}
