package com.ixretra.oneapp.android.core.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests
import testsupport.AppDriver

/**
 * A push from the cloud, from the manifest's messaging service: the message handed to
 * OneAppFirebaseMessagingService (as Firebase hands it) is posted as a notification with its
 * title and text; tapping it starts MainActivity, which opens the message's deep link in the
 * app's deep link activity. The manifest's local notification receiver posts the notifications
 * that the app keeps.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageToNotificationTest {

    @After fun stop() { stopKoin() }

    @Test
    fun aPushBecomesANotificationThatOpensItsDeepLink() {
        AndroidKeyStoreForTests.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val serviceClass = context.packageManager.queryIntentServices(serviceIntent, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(serviceClass) as Class<out android.app.Service>).create().get()
            as OneAppFirebaseMessagingService

        val data = Bundle().apply {
            putString("title", "Filter to clean")
            putString("body", "Clean the lint filter of the dryer")
            putString("applianceId", "td-1")
            putString("deepLink", "com.ixretra.oneapp.android://invitation?invitationToken=tok-1")
        }
        service.onMessageReceived(RemoteMessage(data))

        val manager = context.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Filter to clean", posted.extras.getString("android.title"))
        assertEquals("Clean the lint filter of the dryer", posted.extras.getString("android.text"))

        // The tap: the notification's intent starts MainActivity, which routes the deep link.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        var opened: Intent? = null
        AppDriver.settle { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null }
        assertEquals("com.ixretra.oneapp.android://invitation?invitationToken=tok-1", opened?.dataString)
        assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(opened!!, 0)?.activityInfo?.name)
    }

    /**
     * A local notification, from the manifest's receiver: after a reboot it schedules the notifications
     * that the app keeps (persistent cache) again; the alarm's broadcast posts the notification, whose
     * tap starts MainActivity with its title and body.
     */
    @Test
    fun aKeptLocalNotificationIsScheduledAgainAfterARebootAndPosted() {
        AndroidKeyStoreForTests.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        org.koin.core.context.GlobalContext.get().get<app.connectivity2.CacheManager>().putCached(
            app.connectivity2.StorageMode.Persistent, "LocalNotificationCacheKey",
            notifications.LocalNotificationCache(listOf(notifications.LocalNotificationData(7, "Descale", "Time to descale", "care", 0L))),
        )
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName)
        val receiverClass = context.packageManager.queryBroadcastReceivers(boot, 0).single().activityInfo.name
        val receiver = Class.forName(receiverClass).getDeclaredConstructor().apply { isAccessible = true }.newInstance() as android.content.BroadcastReceiver
        receiver.onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        // The alarm (a trigger time already passed: three seconds from now) fires the receiver.
        val alarm = shadowOf(context.getSystemService(android.app.AlarmManager::class.java)).nextScheduledAlarm!!
        receiver.onReceive(context, shadowOf(alarm.operation).savedIntent)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(7)!!
        assertEquals("Descale", posted.extras.getString("android.title"))
        assertEquals("Time to descale", posted.extras.getString("android.text"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("Descale", tap.getStringExtra("title"))
        assertEquals("care", tap.getStringExtra("categoryId"))
    }
}
