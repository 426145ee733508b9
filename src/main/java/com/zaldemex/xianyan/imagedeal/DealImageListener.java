package com.zaldemex.xianyan.imagedeal;

/** Progress of one image job; onError and onSuccess come on the main thread. */
public interface DealImageListener {
    /**
     * No thread is promised for onStart, unlike onError and onSuccess.
     */
    void onStart();

    void onError(String message);

    void onSuccess(String path);
}
