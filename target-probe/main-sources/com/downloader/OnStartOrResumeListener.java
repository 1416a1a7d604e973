package com.downloader;

/** Stand-in for PRDownloader's OnStartOrResumeListener (not served here); called on the main thread. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
