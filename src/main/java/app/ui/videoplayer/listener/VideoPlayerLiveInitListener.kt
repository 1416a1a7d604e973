package app.ui.videoplayer.listener

import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.video_player.VideoPlayerLiveActivity

/**
 * Plays a live or recorded class's video on VideoPlayerLiveActivity's player.
 */
class VideoPlayerLiveInitListener(activity: VideoPlayerLiveActivity, response: PackageItemSyllabusResponse) :
    VideoPlayerInitListener(activity, response)
