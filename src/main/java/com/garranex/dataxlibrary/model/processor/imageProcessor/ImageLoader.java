package com.garranex.dataxlibrary.model.processor.imageProcessor;

import android.content.Context;

import java.io.File;

/**
 * Cache of provider images kept in the app's cache directory.
 */
public class ImageLoader {

    private static final String CACHE_DIR = "dataximages";
    private File cacheDir;

    public ImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), CACHE_DIR);
    }

    /**
     * Drops every cached image, so the next display loads it again.
     */
    public void clearCache() {
        // listFiles gives null when the directory does not exist yet, so clearing an empty cache
        // does nothing.
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Delete results are not checked, and a non-empty subdirectory stays in place.
            f.delete();
        }
    }
}
