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
 * app's deep link activity.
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
}
