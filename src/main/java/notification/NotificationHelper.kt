package notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import com.ixretra.oneapp.core.service.localnotification.LocalNotificationBroadcastReceiver
import notifications.LocalNotificationCache
import notifications.LocalNotificationData
import org.koin.core.context.GlobalContext

/**
 * Local notifications of the app's own tasks (the JalreFen handler's finish notifications). A
 * notification is named by a key (appliance id and task id); it is scheduled with the alarm
 * manager to fire through LocalNotificationBroadcastReceiver, and kept in the persistent cache
 * under "LocalNotificationCacheKey" so that the receiver schedules it again after a reboot.
 */
class NotificationHelper {

    companion object {
        private const val CACHE_KEY = "LocalNotificationCacheKey"

        /** The keys of the notifications scheduled while the app runs, with their ids. */
        private val scheduled = LinkedHashMap<String, Int>()

        private val context: Context?
            get() = GlobalContext.getOrNull()?.getOrNull<Context>()

        private val cacheManager: CacheManager?
            get() = GlobalContext.getOrNull()?.getOrNull<CacheManager>()

        /** The notification id of [key]: one key, one notification; a new one replaces the old. */
        private fun idOf(key: String): Int = key.hashCode()

        private fun intentOf(context: Context, id: Int, title: String, body: String, categoryId: String): Intent =
            Intent(context, LocalNotificationBroadcastReceiver::class.java).apply {
                putExtra("title", title)
                putExtra("body", body)
                putExtra("categoryId", categoryId)
                putExtra("notificationId", id)
            }

        private fun cached(): List<LocalNotificationData> =
            (cacheManager?.getCache(StorageMode.Persistent, CACHE_KEY, LocalNotificationCache::class, false)?.value as LocalNotificationCache?)
                ?.notifications.orEmpty()

        private fun storeCached(notifications: List<LocalNotificationData>) {
            cacheManager?.putCached(StorageMode.Persistent, CACHE_KEY, LocalNotificationCache(notifications), LocalNotificationCache::class)
        }

        /**
         * Shows [title] and [body] under [key] in the category [categoryId] once [delaySeconds]
         * have passed (at once for 0 or less).
         */
        @JvmStatic
        fun showNotification(key: String, title: String, body: String, categoryId: String, delaySeconds: Int) {
            val context = context ?: return
            val id = idOf(key)
            val triggerTime = System.currentTimeMillis() + delaySeconds.coerceAtLeast(0) * 1000L
            val pendingIntent = PendingIntent.getBroadcast(context, id, intentOf(context, id, title, body, categoryId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            synchronized(scheduled) { scheduled[key] = id }
            storeCached(cached().filter { it.id != id } + LocalNotificationData(id, title, body, categoryId, triggerTime))
        }

        /** Takes back the notification of [key]: its alarm, the shown notification and its cache entry. */
        @JvmStatic
        fun cancelNotification(key: String) {
            val id = idOf(key)
            synchronized(scheduled) { scheduled.remove(key) }
            val context = context ?: return
            val intent = Intent(context, LocalNotificationBroadcastReceiver::class.java)
            PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)?.let { pendingIntent ->
                (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
                pendingIntent.cancel()
            }
            NotificationManagerCompat.from(context).cancel(id)
            val notifications = cached()
            if (notifications.any { it.id == id }) storeCached(notifications.filter { it.id != id })
        }

        /** Takes back the notifications scheduled for appliances other than [applianceIds]. */
        @JvmStatic
        fun cancelNotificationsExcept(applianceIds: Collection<String>) {
            val stale = synchronized(scheduled) { scheduled.keys.filter { key -> applianceIds.none { key.startsWith(it) } } }
            stale.forEach { cancelNotification(it) }
        }
    }
}
