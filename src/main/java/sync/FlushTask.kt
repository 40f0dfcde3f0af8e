/*
 * Registers a sync callback for the current session's device, then blocks its thread until the
 * latch passed to both callbacks is released or 30 seconds pass. Without a session or device it
 * returns at once.
 */
package sync

import app.sync4.SyncCallback
import features.FeatureHandle
import logging2.LogStorage
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class FlushTask(
    val queue: LinkedList<Any>,
    val storage: LogStorage,
    val feature: FeatureHandle,
) : Runnable {

    override fun run() {
        val session = storage.currentSession()
        val device = session?.device() ?: return

        val sysCallbacks = feature.callbacks
        val state = feature.state

        val latch = CountDownLatch(1)

        sysCallbacks.onFailure(
            callback = { latch.countDown() },
            body = SyncCallback(this, device, state, sysCallbacks, latch)
        )
        // Wait at most 30 seconds for one of the callbacks to release the latch
        latch.await(30, TimeUnit.SECONDS)
    }
}
