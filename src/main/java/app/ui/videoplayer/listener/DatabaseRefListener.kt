/*
 * As an object with no state, one instance serves every chat write. Only a non-null error leads to
 * a debug log of its message, and nothing reaches the user.
 */
package app.ui.videoplayer.listener

import android.util.Log
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Completion of a chat write: a failure is logged; the sent message reaches the list through the
 * chat's child listener.
 */
object DatabaseRefListener : DatabaseReference.CompletionListener {
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
        if (error != null) {
            Log.d("chatMessage=", error.message)
        }
    }
}
