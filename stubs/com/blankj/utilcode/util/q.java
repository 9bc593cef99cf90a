// Stand-in for blankj utilcode's FileUtils (obfuscated): copy, createOrExistsDir, delete, getFileByPath, extension, list.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class q {
    /** copy(src, dest): replaces an existing dest (file or empty folder) and makes dest's parent folders. */
    public static boolean a(String srcPath, String destPath) {
        File src = m(srcPath), dest = m(destPath);
        if (src == null || dest == null || !src.isFile() || src.equals(dest)) return false;
        if (dest.exists() && !dest.delete()) return false;
        if (!d(dest.getParentFile())) return false;
        try {
            Files.copy(src.toPath(), dest.toPath());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** createOrExistsDir */
    public static boolean d(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /** delete(path): false for a blank path, true when nothing is there. */
    public static boolean h(String path) {
        return i(m(path));
    }

    /** delete(file), folders with their contents. */
    public static boolean i(File file) {
        if (file == null) return false;
        if (!file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) i(child);
        return file.delete();
    }

    /** getFileByPath */
    public static File m(String path) {
        return v0.i(path) ? null : new File(path);
    }

    /** getFileExtension, without the dot; "" when there is none. */
    public static String n(String path) {
        if (v0.i(path)) return "";
        int dot = path.lastIndexOf('.');
        return dot == -1 || path.lastIndexOf(File.separatorChar) >= dot ? "" : path.substring(dot + 1);
    }

    /** listFilesInDir, not recursive; never null. */
    public static List<File> u(String dirPath) {
        File dir = m(dirPath);
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
