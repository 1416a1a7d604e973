package com.ct7ct7ct7.androidvimeoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;

/**
 * Stand-in for the Android Vimeo player's full-screen VimeoPlayerActivity (not served here). It
 * shows a VimeoPlayerView with the video, position and state of the view it was made from (which
 * is paused meanwhile). Back, or its full-screen button, returns RESULT_OK with
 * "RESULT_STATE_VIDEO_PLAY_AT" (float seconds) and "RESULT_STATE_PLAYER_STATE" (a PlayerState
 * name).
 */
public class VimeoPlayerActivity extends Activity {

    private static final String EXTRA_ORIENTATION = "vimeoplayer.orientation";
    private static final String EXTRA_VIDEO_ID = "vimeoplayer.videoId";
    private static final String EXTRA_HASH_KEY = "vimeoplayer.hashKey";
    private static final String EXTRA_BASE_URL = "vimeoplayer.baseUrl";
    private static final String EXTRA_PLAY_AT = "vimeoplayer.playAt";
    private static final String EXTRA_STATE = "vimeoplayer.state";
    private static final String RESULT_STATE_VIDEO_PLAY_AT = "RESULT_STATE_VIDEO_PLAY_AT";
    private static final String RESULT_STATE_PLAYER_STATE = "RESULT_STATE_PLAYER_STATE";

    private VimeoPlayerView playerView;

    /** orientation: "REQUEST_ORIENTATION_LANDSCAPE" shows the player in landscape. */
    public static Intent createIntent(Context context, String orientation, VimeoPlayerView view) {
        Intent intent = new Intent(context, VimeoPlayerActivity.class)
                .putExtra(EXTRA_ORIENTATION, orientation)
                .putExtra(EXTRA_VIDEO_ID, view.videoId)
                .putExtra(EXTRA_HASH_KEY, view.hashKey)
                .putExtra(EXTRA_BASE_URL, view.baseUrl)
                .putExtra(EXTRA_PLAY_AT, view.getCurrentTimeSeconds())
                .putExtra(EXTRA_STATE, view.getPlayerState().name());
        view.pause();
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if ("REQUEST_ORIENTATION_LANDSCAPE".equals(intent.getStringExtra(EXTRA_ORIENTATION))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        playerView = new VimeoPlayerView(this);
        playerView.initialize(true, intent.getIntExtra(EXTRA_VIDEO_ID, 0),
                intent.getStringExtra(EXTRA_HASH_KEY), intent.getStringExtra(EXTRA_BASE_URL));
        playerView.seekTo(intent.getFloatExtra(EXTRA_PLAY_AT, 0f));
        if (PlayerState.PLAYING.name().equals(intent.getStringExtra(EXTRA_STATE))) {
            playerView.play();
        }
        playerView.setFullscreenVisibility(true);
        playerView.setFullscreenClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setContentView(playerView);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent()
                .putExtra(RESULT_STATE_VIDEO_PLAY_AT, playerView.getCurrentTimeSeconds())
                .putExtra(RESULT_STATE_PLAYER_STATE, playerView.getPlayerState().name()));
        playerView.pause();
        finish();
    }
}
