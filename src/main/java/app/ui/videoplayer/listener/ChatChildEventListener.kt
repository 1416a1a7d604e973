/*
 * Once registered on a database location, it gets every existing child first and then each new
 * one, so the list fills from the history and then live. Only onChildAdded does any work.
 */
package app.ui.videoplayer.listener

import com.fenrero.pojo.ChatMessage
import com.fenrero.ui.activity.video_player.VideoPlayerLiveWithChatActivity
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlinx.android.synthetic.main.activity_video_player_live_with_msg.*

/**
 * Appends each chat message that arrives to the chat list and scrolls to it. Changed, moved and
 * removed messages are left as shown.
 */
class ChatChildEventListener(private val activity: VideoPlayerLiveWithChatActivity) : ChildEventListener {

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // getValue returns null for a child with no data, and such a child is skipped without
        // touching the list.
        val message = snapshot.getValue(ChatMessage::class.java) ?: return
        activity.chatMessages.add(message)
        // The new message is always last, so its index is size - 1. With a null adapter the
        // message is still stored, but nothing is notified.
        activity.chatAdapter?.notifyItemInserted(activity.chatMessages.size - 1)
        activity.rvChat.scrollToPosition(activity.chatMessages.size - 1)
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    // A cancelled listen is ignored, so the chat stops receiving messages without any notice.
    override fun onCancelled(error: DatabaseError) {
    }
}
