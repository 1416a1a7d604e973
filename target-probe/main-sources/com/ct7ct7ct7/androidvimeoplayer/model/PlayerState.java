package com.ct7ct7ct7.androidvimeoplayer.model;

/**
 * Stand-in for the Android Vimeo player's PlayerState (not served here). The order matters to the
 * app, which acts on ordinal 3 (PLAYING) and 4 (PAUSED).
 */
public enum PlayerState {
    UNKNOWN,
    READY,
    ENDED,
    PLAYING,
    PAUSED
}
