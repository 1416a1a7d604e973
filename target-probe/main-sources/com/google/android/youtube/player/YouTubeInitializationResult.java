package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (a jar with no Maven
 * coordinate, not available here). The stand-in's initialization always succeeds, so it reports
 * no result; the type is there for OnInitializedListener's signature.
 */
public enum YouTubeInitializationResult {
}
