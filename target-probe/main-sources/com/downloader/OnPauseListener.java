package com.downloader;

/**
 * Stand-in for PRDownloader's OnPauseListener (not served here). The stand-in has no pause call,
 * so nothing reports a pause; the listener is only taken.
 */
public interface OnPauseListener {
    void onPause();
}
