/*
 * Runs AlexaLinkingProgressLambda's body once against a nav controller that knows only two routes.
 * It then reads which route is current.
 */
package app.linking

import alexa.LinkStatus
import android.app.Application
import androidx.navigation.NavHostController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.plainNavController

/** Once the Alexa account is linked, the linking screen moves on to the progress screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlexaLinkingProgressLambdaTest {

    /**
     * Starts on alexaLinking, the route the unlinked case expects to stay on.
     */
    private fun navOnLinkingScreen(): NavHostController = plainNavController("alexaLinking", "alexaAccountLinkingProgress")

    @Test
    fun aLinkedAccountOpensTheProgressScreenAndAnUnlinkedOneStays() {
        val linked = navOnLinkingScreen()
        // invokeSuspend(Unit) runs the body directly, with a null in place of a continuation.
        AlexaLinkingProgressLambda(LinkStatus(isLinked = true), linked, null).invokeSuspend(Unit)
        assertEquals("alexaAccountLinkingProgress", linked.currentDestination?.route)

        val unlinked = navOnLinkingScreen()
        AlexaLinkingProgressLambda(LinkStatus(isLinked = false), unlinked, null).invokeSuspend(Unit)
        assertEquals("alexaLinking", unlinked.currentDestination?.route)
    }
}
