/*
 * Builds a high-priority, silent notification that is not marked ongoing and shows the view's
 * custom collapsed and expanded layouts in a decorated frame, with the launch intent used both on
 * tap and as the full-screen intent.
 */
package app.welvevia.notification

import android.app.Notification
import androidx.core.app.NotificationCompat
import com.ixretra.oneapp.android.OneApp
import prileno.data.entities.LiveActivityEvent as ApplianceRemoval
import app.liveactivity2.LiveActivityView

object NotificationBuilders {

    fun buildNotification(
        app: OneApp,
        content: LiveActivityView,
        phase: ApplianceRemoval?,
        timeout: Long?,
    ): Notification {
        // The notification is posted on this fixed channel id, so on Android 8 and later it is
        // only shown once a channel with this id has been created.
        val builder = NotificationCompat.Builder(app, "d5de070d-0f3b-43de-b8f2-7e373240ba48")
            .apply {
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setSmallIcon(2131165605)
                setColor(content.iconColor)
                setContentIntent(content.launchIntent)
                setFullScreenIntent(content.launchIntent, true)
                setCustomContentView(content.remoteView)
                setCustomBigContentView(content.bigRemoteView)
                setOngoing(false)
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setSilent(true)
                // Only the End phase gets an auto-dismiss, given in milliseconds; any other phase,
                // a null phase or a null timeout leaves the notification up until it is dismissed.
                if (timeout != null && phase == ApplianceRemoval.End) {
                    setTimeoutAfter(timeout)
                }
            }
        return builder.build()
    }
}
