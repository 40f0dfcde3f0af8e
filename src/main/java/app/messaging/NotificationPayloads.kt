package app.messaging

import android.os.Bundle

/** Reads the payload of a cloud message. */
object NotificationPayloads {
    /** Whether the message carries a notification to display (its "e" flag is "1"). */
    @JvmStatic
    fun isDisplayNotification(extras: Bundle): Boolean =
        "1" == extras.getString("gcm.n.e") || "1" == extras.getString("gcm.notification.e")
}
