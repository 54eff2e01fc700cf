package com.garranex.dataxlibrary.model.rest;

import android.graphics.Bitmap;

/**
 * Result of an image request: the decoded bitmap, or null.
 */
public class RestMethodImageResult {

    /**
     * The bitmap is held by reference and is not copied.
     */
    private Bitmap bmp;

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }
}
