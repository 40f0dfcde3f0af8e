/*
 * Checks that sending a live-activity update token with null input gives a Failure whose error is
 * a LiveActivityError.
 */
package com.ixretra.oneapp.prileno.domain.usecases

import android.app.Application
import app.flow12.Failure
import app.liveactivity3.LiveActivityError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With no token to send, the live-activity use case answers with a live-activity failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendLiveActivityUpdateTokenTest {

    @Test
    fun sendingWithoutATokenEndsInALiveActivityFailure() = runBlocking {
        val result = SendLiveActivityUpdateToken().handleEvent(null)
        assertTrue(result is Failure)
        assertTrue((result as Failure).error is LiveActivityError)
    }
}
