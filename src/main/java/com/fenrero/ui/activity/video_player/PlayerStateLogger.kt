/*
 * Logs each start, pause and end event reported by the Vimeo player to Logcat under the
 * "playerState" tag, with no other effect.
 */
package com.fenrero.ui.activity.video_player

import android.util.Log

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerStateListener as PlayerStateListener

class PlayerStateLogger : PlayerStateListener {
    override fun onPlaying(duration: Float) {
        Log.d("playerState", "onPlaying")
    }

    override fun onPaused(seconds: Float) {
        Log.d("playerState", "onPaused")
    }

    override fun onEnded(duration: Float) {
        Log.d("playerState", "onEnded")
    }
}
