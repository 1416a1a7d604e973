package com.ct7ct7ct7.androidvimeoplayer.listeners;

/**
 * Stand-in for the Android Vimeo player's VimeoPlayerStateListener (not served here). Times are
 * in seconds: onPlaying and onEnded get the video's duration, onPaused the position.
 */
public interface VimeoPlayerStateListener {
    void onPlaying(float duration);

    void onPaused(float seconds);

    void onEnded(float duration);
}
