package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerStateListener;
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android Vimeo player's VimeoPlayerView (not served here). There is no real
 * video: a dark panel labelled with the video id and state, a play/pause button and a full-screen
 * button. It keeps the state and the position (in seconds, advancing with the clock,
 * SystemClock.uptimeMillis, while playing; every video lasts {@link #DURATION_SECONDS}) and tells
 * its state listeners: play() onPlaying, pause() onPaused, the end onEnded.
 */
public class VimeoPlayerView extends FrameLayout {

    /** The length the stand-in gives every video: 10 minutes. */
    public static final float DURATION_SECONDS = 600f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VimeoPlayerStateListener> stateListeners = new ArrayList<>();
    private final TextView label;
    private final Button playPauseButton;
    private final Button fullscreenButton;

    int videoId;
    String hashKey;
    String baseUrl;
    private PlayerState state = PlayerState.UNKNOWN;
    /** The position when playback last started, paused or was moved. */
    private float positionSeconds;
    /** SystemClock.uptimeMillis() when playback last started or was moved. */
    private long playingSince;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            positionSeconds = DURATION_SECONDS;
            setState(PlayerState.ENDED);
            for (VimeoPlayerStateListener listener : new ArrayList<>(stateListeners)) {
                listener.onEnded(DURATION_SECONDS);
            }
        }
    };

    public VimeoPlayerView(Context context) {
        this(context, null);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout controls = new LinearLayout(context);
        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == PlayerState.PLAYING) {
                    pause();
                } else {
                    play();
                }
            }
        });
        controls.addView(playPauseButton);
        fullscreenButton = new Button(context);
        fullscreenButton.setText("Full screen");
        fullscreenButton.setVisibility(GONE);
        controls.addView(fullscreenButton);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        showState();
    }

    /** Loads the video (https://vimeo.com/ + id, with its hash); the player is then READY at 0 s. */
    public void initialize(boolean enabledCache, int videoId, String hashKey, String baseUrl) {
        this.videoId = videoId;
        this.hashKey = hashKey;
        this.baseUrl = baseUrl;
        handler.removeCallbacks(end);
        positionSeconds = 0f;
        setState(PlayerState.READY);
    }

    public void setFullscreenVisibility(boolean visible) {
        fullscreenButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFullscreenClickListener(View.OnClickListener listener) {
        fullscreenButton.setOnClickListener(listener);
    }

    public void addStateListener(VimeoPlayerStateListener listener) {
        stateListeners.add(listener);
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public float getCurrentTimeSeconds() {
        if (state != PlayerState.PLAYING) {
            return positionSeconds;
        }
        float played = (SystemClock.uptimeMillis() - playingSince) / 1000f;
        return Math.min(DURATION_SECONDS, positionSeconds + played);
    }

    /** Plays from the position (from 0 after the end); nothing before initialize. */
    public void play() {
        if (state == PlayerState.UNKNOWN || state == PlayerState.PLAYING) {
            return;
        }
        if (state == PlayerState.ENDED) {
            positionSeconds = 0f;
        }
        startClock();
        setState(PlayerState.PLAYING);
        for (VimeoPlayerStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlaying(DURATION_SECONDS);
        }
    }

    public void pause() {
        if (state != PlayerState.PLAYING) {
            return;
        }
        positionSeconds = getCurrentTimeSeconds();
        handler.removeCallbacks(end);
        setState(PlayerState.PAUSED);
        for (VimeoPlayerStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onPaused(positionSeconds);
        }
    }

    /** Moves to the position in seconds; a playing video plays on from there. */
    public void seekTo(float seconds) {
        positionSeconds = Math.max(0f, Math.min(DURATION_SECONDS, seconds));
        if (state == PlayerState.PLAYING) {
            startClock();
        }
        showState();
    }

    private void startClock() {
        playingSince = SystemClock.uptimeMillis();
        handler.removeCallbacks(end);
        handler.postDelayed(end, (long) ((DURATION_SECONDS - positionSeconds) * 1000));
    }

    private void setState(PlayerState state) {
        this.state = state;
        playPauseButton.setText(state == PlayerState.PLAYING ? "Pause" : "Play");
        showState();
    }

    private void showState() {
        label.setText(state == PlayerState.UNKNOWN ? "Vimeo" : "Vimeo " + videoId + " (" + state.name().toLowerCase(java.util.Locale.ROOT) + ")");
    }
}
