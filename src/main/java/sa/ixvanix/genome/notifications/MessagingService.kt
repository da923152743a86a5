package sa.ixvanix.genome.notifications

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands each push message on to the open screens as the broadcast that home and the upcoming
 * appointments register for, with the message data's type and request status.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val intent = Intent("sa.ixvanix.genome.notifications.NotificationBroadcastReceiver")
            .setPackage(packageName)
            .putExtra("type", message.data["type"])
        // The receivers read the status as an Int; the message data holds only strings.
        message.data["request_status"]?.toIntOrNull()?.let { intent.putExtra("request_status", it) }
        sendBroadcast(intent)
    }
}
