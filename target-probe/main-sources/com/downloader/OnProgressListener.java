package com.downloader;

/** Stand-in for PRDownloader's OnProgressListener (not served here); called on the main thread. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
