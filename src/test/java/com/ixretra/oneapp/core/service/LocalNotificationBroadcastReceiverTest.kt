/*
 * Checks that the app's local notification receiver restores alarms after a reboot. The test
 * writes one notification into the persistent cache through the app's CacheManager and sends the
 * boot broadcast to the receiver by class name. It then reads the alarms Robolectric recorded.
 */
package com.ixretra.oneapp.core.service

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import com.ixretra.oneapp.android.OneApp
import notifications.LocalNotificationCache
import notifications.LocalNotificationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The manifest's local notification receiver, with the Koin that the app's start gives: after a
 * reboot it schedules again each notification that the app keeps in its cache.
 */
@RunWith(RobolectricTestRunner::class)
class LocalNotificationBroadcastReceiverTest {

    /**
     * Koin is global, so it is stopped after the test to let the next app start begin it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aRebootSchedulesEachKeptNotificationAgain() {
        AndroidKeyStoreForTests.install()
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(context is OneApp)
        // The trigger time is one minute ahead, so the notification is still due when it is
        // scheduled again.
        val kept = LocalNotificationCache(listOf(LocalNotificationData(7, "title", "body", "category", System.currentTimeMillis() + 60_000)))
        // Stored persistently under the key the receiver reads, with the class handed over for
        // serialization.
        GlobalContext.get().get<CacheManager>()
            .putCache(StorageMode.Persistent, "LocalNotificationCacheKey", kept, LocalNotificationCache::class)

        // The explicit class name delivers the boot intent to that receiver alone.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClassName(context, "com.ixretra.oneapp.core.service.localnotification.LocalNotificationBroadcastReceiver"))
        // Running the main looper's queued work makes the receiver handle the broadcast before the
        // alarms are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(1, alarms.size)
        // The alarm fires at exactly the kept trigger time, not at a time derived from it.
        assertEquals(kept.notifications.single().triggerTime, alarms.single().triggerAtTime)
    }
}
