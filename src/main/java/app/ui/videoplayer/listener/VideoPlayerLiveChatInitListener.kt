package app.ui.videoplayer.listener

import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.video_player.VideoPlayerLiveWithChatActivity

/**
 * Plays a live class's video on VideoPlayerLiveWithChatActivity's player.
 */
class VideoPlayerLiveChatInitListener(activity: VideoPlayerLiveWithChatActivity, response: PackageItemSyllabusResponse) :
    VideoPlayerInitListener(activity, response)
