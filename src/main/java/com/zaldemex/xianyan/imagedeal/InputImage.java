package com.zaldemex.xianyan.imagedeal;

import java.io.InputStream;

/** A lazily opened image source; null when it can't be opened. */
public interface InputImage {
    /**
     * Returns null rather than throwing; callers check before reading.
     */
    InputStream open();
}
