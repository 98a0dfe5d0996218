package com.bytedance.pangle.e;

import java.io.File;

/**
 * The project's own file helper.
 */
public class i_2 {
    /** True when path names an existing file or directory. */
    public static boolean a(String path) {
        return path != null && new File(path).exists();
    }
}
