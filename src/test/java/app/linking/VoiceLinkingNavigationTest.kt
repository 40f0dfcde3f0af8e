/*
 * Builds a nav controller over three routes, with the start route chosen per test. The first case
 * invokes AlexaLinkingProgressLambda twice inside runBlocking's scope, unlinked then linked, on
 * the same controller. The second case pushes the progress route and emits the event through
 * NavigationEventHandler, then inspects the current entry and the back stack.
 */
package app.linking

import alexa.LinkStatus
import androidx.navigation.NavController
import app.voice.VoiceControlEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.plainNavController

/**
 * The Alexa linking's navigation rules: the progress route opens only once the link status reads
 * linked, and the store's VoiceControlEvent leaves the progress screen for voice control.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceLinkingNavigationTest {

    @After
    fun stop() = stopKoin()

    /**
     * The voice control route takes two path arguments.
     */
    private fun navController(start: String): NavController = plainNavController(
        "alexaAccountLinking", "alexaAccountLinkingProgress", "voiceControlViewRoute/{linking-done}/{navigate-back-profile}", start = start,
    )

    /**
     * Lists the back stack's routes, dropping entries routed "root" and empty routes, so only
     * screen routes remain.
     */
    private fun routes(nav: NavController) = nav.currentBackStack.value.mapNotNull { it.destination.route }.filter { it != "root" && !it.isEmpty() }

    @Test
    fun theProgressOpensOnlyWhenLinked() = runBlocking {
        val nav = navController("alexaAccountLinking")
        // invoke starts the lambda in runBlocking's scope. The unlinked status leaves the current
        // route unchanged.
        AlexaLinkingProgressLambda(LinkStatus(isLinked = false), nav, null).invoke(this, null)
        assertEquals("alexaAccountLinking", nav.currentDestination?.route)
        AlexaLinkingProgressLambda(LinkStatus(isLinked = true), nav, null).invoke(this, null)
        assertEquals("alexaAccountLinkingProgress", nav.currentDestination?.route)
    }

    @Test
    fun voiceControlEventLeavesTheProgressForVoiceControl() = runBlocking {
        val nav = navController("alexaAccountLinking")
        nav.navigate("alexaAccountLinkingProgress")
        // The event with true opens voice control with linking-done set to "1" and removes the
        // progress screen from the back stack.
        NavigationEventHandler(nav, 0).emit(VoiceControlEvent(true))
        assertEquals("voiceControlViewRoute/{linking-done}/{navigate-back-profile}", nav.currentDestination?.route)
        assertEquals("1", nav.currentBackStackEntry?.arguments?.getString("linking-done"))
        // The route list is the failure message, so a failing run shows which routes were left.
        assertFalse(routes(nav).toString(), "alexaAccountLinkingProgress" in routes(nav))
    }
}
