package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer (a jar with no Maven coordinate, not
 * available here). YouTubePlayerSupportFragment gives the implementation: a player with no real
 * video that keeps play/pause/position state and reports each change through the listeners.
 * Only the members the app calls.
 */
public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    /** The stand-in plays no real video and reports no error, so there is no reason to give. */
    enum ErrorReason {
    }

    enum PlayerStyle {
        DEFAULT,
        CHROMELESS
    }

    boolean isPlaying();

    void play();

    void pause();

    int getCurrentTimeMillis();

    int getDurationMillis();

    /** Loads the video and plays it from startTimeMillis. */
    void loadVideo(String videoId, int startTimeMillis);

    void seekToMillis(int milliSeconds);

    void setFullscreen(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setOnFullscreenListener(OnFullscreenListener listener);
}
