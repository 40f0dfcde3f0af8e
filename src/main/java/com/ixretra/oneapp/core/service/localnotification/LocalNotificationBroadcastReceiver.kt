/*
 * Reschedules cached local notifications after the device boots and posts a notification when one
 * of those alarms fires. On boot it reads the persisted LocalNotificationCache through the
 * CacheManager from Koin. For each entry it sets an RTC_WAKEUP alarm whose PendingIntent targets
 * this same receiver, carrying title, body, categoryId and notificationId extras. Any other action
 * is treated as a fired alarm: createNotification rebuilds the content from those extras, links a
 * tap to MainActivity, and posts it only when POST_NOTIFICATIONS is granted and the id is
 * non-zero. The extra keys written on boot must match the ones read in createNotification.
 */
package com.ixretra.oneapp.core.service.localnotification

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import notifications.LocalNotificationCache
import org.koin.core.context.GlobalContext
import tracking.NotificationTracker

internal class LocalNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                val cacheManager = GlobalContext.get().get<CacheManager>()

                val cachedLocalNotificationData = cacheManager.getCache(StorageMode.Persistent, "LocalNotificationCacheKey", LocalNotificationCache::class, false)

                // If nothing is cached, an empty list is used instead, so the loop below does
                // nothing.
                val localNotificationCache = cachedLocalNotificationData?.value as LocalNotificationCache? ?: LocalNotificationCache(listOf())

                // If the alarm service cannot be cast to AlarmManager, this is null and no alarm
                // is set for any entry.
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

                for (data in localNotificationCache.notifications) {
                    var calendar = data.triggerTime
                    // A trigger time already in the past, such as one that fell due while the
                    // device was off, is moved to 3000 ms from now so it fires shortly after boot.
                    if (System.currentTimeMillis() >= calendar) {
                        calendar = System.currentTimeMillis() + 3000
                    }

                    val intent = Intent(context, LocalNotificationBroadcastReceiver::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("body", data.body)
                    intent.putExtra("categoryId", data.categoryId)
                    intent.putExtra("notificationId", data.id)

                    // The notification id is used as the request code, so each cached entry gets
                    // its own PendingIntent.
                    val pendingIntent = PendingIntent.getBroadcast(context, data.id, intent, PendingIntent.FLAG_IMMUTABLE)

                    alarmManager?.set(AlarmManager.RTC_WAKEUP, calendar, pendingIntent)
                }
            }
            else                                         -> {
                // The alarm intents built above name a component but no action, so they arrive in
                // this branch.
                createNotification(context, intent)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun createNotification(context: Context, intent: Intent) {
        // A missing id reads as 0, and an id of 0 stops the notification from being posted below.
        val notificationId = intent.getIntExtra("notificationId", 0)
        val title = intent.getStringExtra("title") ?: ""
        val body = intent.getStringExtra("body") ?: ""
        val categoryId = intent.getStringExtra("categoryId") ?: ""

        val packageIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK
            // makes MainActivity start in a fresh task with these extras.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val data = Bundle()
            data.putString("title", title)
            data.putString("body", body)
            data.putString("categoryId", categoryId)
            this.putExtras(data)
        }

        // The notification id is the request code, and the extras are updated, so each tap opens
        // with its own notification's title and body.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, notificationId, packageIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat
            .Builder(context, "d5de070d-0f3b-43de-b8f2-7e373240ba48")

            .apply {
                // The icon is looked up by name at runtime, and getIdentifier returns 0 when no
                // drawable has that name.
                val resourceOfIcon = context.resources
                    .getIdentifier("ic_small_icon", "drawable", context.packageName)
                setSmallIcon(resourceOfIcon)
                setContentTitle(title)
                setContentText(body)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }

        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // notificationId is a unique int for each notification that you must define
            if (notificationId != 0) {
                notificationManager.notify(notificationId, notification)
                // Tracking happens only on the path where notify is called, so notifications
                // skipped for a missing permission or a zero id are not tracked.
                NotificationTracker.track(notificationId)
            }
        }
    }
}
