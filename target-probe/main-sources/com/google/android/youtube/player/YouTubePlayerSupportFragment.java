package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (a jar with no Maven
 * coordinate, not available here; it needs the YouTube app). There is no real video: the view is
 * a dark panel labelled with the video id, and the player keeps its state.
 * <ul>
 *   <li>initialize(key, listener) reports onInitializationSuccess with the player (on the main
 *       thread, after the call returns).</li>
 *   <li>Every video lasts {@link #DURATION_MILLIS}. While playing, the position advances with
 *       the clock (SystemClock.uptimeMillis); at the end the video stops.</li>
 *   <li>State changes at once; the listeners (those set when the report runs) are told on the
 *       main thread: loadVideo gives onLoading, onLoaded(id), onVideoStarted, onPlaying; play
 *       onPlaying; pause onPaused; seekToMillis onSeekTo; the end onStopped and onVideoEnded;
 *       setFullscreen with a new value onFullscreen.</li>
 * </ul>
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /** The length the stand-in gives every video: 10 minutes. */
    public static final int DURATION_MILLIS = 10 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Player player = new Player();
    private TextView label;

    public YouTubePlayerSupportFragment() {
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        label = new TextView(inflater.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        frame.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.showLabel();
        return frame;
    }

    @Override
    public void onDestroyView() {
        label = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private final class Player implements YouTubePlayer {

        private String videoId;
        private boolean playing;
        /** The position when playback last started, paused or was moved. */
        private int positionMillis;
        /** SystemClock.uptimeMillis() when playback last started or was moved. */
        private long playingSince;
        private boolean fullscreen;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private PlaybackEventListener playbackListener;
        private PlayerStateChangeListener stateListener;
        private OnFullscreenListener fullscreenListener;

        private final Runnable end = new Runnable() {
            @Override
            public void run() {
                playing = false;
                positionMillis = DURATION_MILLIS;
                if (playbackListener != null) {
                    playbackListener.onStopped();
                }
                if (stateListener != null) {
                    stateListener.onVideoEnded();
                }
            }
        };

        void showLabel() {
            if (label != null) {
                label.setText(videoId == null ? "YouTube" : "YouTube: " + videoId);
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void play() {
            if (videoId == null || playing) {
                return;
            }
            if (positionMillis >= DURATION_MILLIS) {
                positionMillis = 0;
            }
            startClock();
            report(new Runnable() {
                @Override
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlaying();
                    }
                }
            });
        }

        @Override
        public void pause() {
            if (!playing) {
                return;
            }
            positionMillis = getCurrentTimeMillis();
            playing = false;
            handler.removeCallbacks(end);
            report(new Runnable() {
                @Override
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPaused();
                    }
                }
            });
        }

        @Override
        public int getCurrentTimeMillis() {
            if (!playing) {
                return positionMillis;
            }
            long now = SystemClock.uptimeMillis();
            return (int) Math.min(DURATION_MILLIS, positionMillis + (now - playingSince));
        }

        @Override
        public int getDurationMillis() {
            return videoId == null ? 0 : DURATION_MILLIS;
        }

        @Override
        public void loadVideo(final String videoId, int startTimeMillis) {
            this.videoId = videoId;
            positionMillis = Math.max(0, Math.min(DURATION_MILLIS, startTimeMillis));
            showLabel();
            startClock();
            report(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onLoading();
                        stateListener.onLoaded(videoId);
                        stateListener.onVideoStarted();
                    }
                    if (playbackListener != null) {
                        playbackListener.onPlaying();
                    }
                }
            });
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            final int position = Math.max(0, Math.min(DURATION_MILLIS, milliSeconds));
            positionMillis = position;
            if (playing) {
                startClock();
            }
            report(new Runnable() {
                @Override
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onSeekTo(position);
                    }
                }
            });
        }

        @Override
        public void setFullscreen(final boolean fullscreen) {
            if (this.fullscreen == fullscreen) {
                return;
            }
            this.fullscreen = fullscreen;
            report(new Runnable() {
                @Override
                public void run() {
                    if (fullscreenListener != null) {
                        fullscreenListener.onFullscreen(fullscreen);
                    }
                }
            });
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.stateListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            this.fullscreenListener = listener;
        }

        /** Playing from positionMillis as of now; the end is due when the rest has played. */
        private void startClock() {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, DURATION_MILLIS - positionMillis);
        }

        private void report(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
