package app.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Both callbacks default to no-ops, so broadcasts before assignment are ignored.
     */
    var onConnected: (() -> Unit) = {}
    var onDisconnected: (() -> Unit) = {}

    override fun onReceive(context: Context, intent: Intent) {
        // A missing active network counts as disconnected, so a null activeNetworkInfo still fires
        // onDisconnected.
        val isConnected = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo?.isConnected ?: false
        if (isConnected) {
            onConnected()
        } else {
            onDisconnected()
        }
    }
}
