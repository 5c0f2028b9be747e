/*
 * Creates a directory with any missing parents when it is not there yet.
 */
package cn.common.cache.io;

import java.io.File;

public class FileUtils {
    public static void ensureDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
