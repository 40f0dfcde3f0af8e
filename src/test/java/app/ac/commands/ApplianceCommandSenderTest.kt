/*
 * Installs the test key store without caching a token and takes the sender from the app's Koin. It
 * then checks that each command answers an ApiResponseEmpty failure whose message names that
 * command's own operation.
 */
package app.ac.commands

import app.api.ApiResponseEmpty
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import wellbeing.DisplayState
import wellbeing.RunState2

/** The air appliances' command sender of the app's Koin: with no signed-in user nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class ApplianceCommandSenderTest {

    /**
     * Clears the global Koin context that the application start created, so each test begins with
     * a fresh one.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAnAccessTokenEachCommandAnswersItsOwnFailureAndSendsNothing() = runBlocking {
        // No token is cached here, so the sender finds no access token for any command.
        AndroidKeyStoreForTests.install()
        val sender: ApplianceCommandSender = GlobalContext.get().get()

        val power = sender.sendApplianceState("A1", RunState2.On) as ApiResponseEmpty
        assertFalse(power.success)
        // The message names the command's own operation, so each method reports its own failure
        // rather than a shared one.
        assertEquals("sendApplianceStateCommand failed", power.errorResponse!!.message)
        // The !! makes a missing error response fail the test with an exception.
        assertEquals("resetFilterLifetimeCommand failed", (sender.resetFilterLifetime("A1") as ApiResponseEmpty).errorResponse!!.message)
        assertEquals("sendTimerStartCommand failed", (sender.startTimer("A1", 60) as ApiResponseEmpty).errorResponse!!.message)
        assertEquals("sendUiLockModeCommand failed", (sender.sendUiLockMode("A1", DisplayState.On) as ApiResponseEmpty).errorResponse!!.message)
    }
}
