package com.zaldemex.xianyan.imagedeal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/** Keeps at most maxCount files in dir: adding one deletes the oldest beyond the limit. */
public class FileLruCache {
    private final File dir;
    private final int maxCount;

    public FileLruCache(File dir, int maxCount) {
        this.dir = dir;
        this.maxCount = maxCount;
    }

    public synchronized void add(File file) {
        // Touching the file first makes it the newest, so the trim below keeps it unless other
        // files share its timestamp.
        file.setLastModified(System.currentTimeMillis());
        File[] files = dir.listFiles();
        if (files == null || files.length <= maxCount) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // Example: maxCount 3 with 5 files in dir deletes the two oldest.
        for (int i = 0; i < files.length - maxCount; i++) files[i].delete();
    }
}
