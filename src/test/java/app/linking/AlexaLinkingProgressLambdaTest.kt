package app.linking

import alexa.LinkStatus
import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Once the Alexa account is linked, the linking screen moves on to the progress screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlexaLinkingProgressLambdaTest {

    /** Takes every destination onto the back stack without showing anything. */
    @Navigator.Name("plain")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("plain")
    }

    private fun navOnLinkingScreen(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        val navigator = PlainNavigator()
        nav.navigatorProvider.addNavigator(navigator)
        nav.graph = nav.createGraph(startDestination = "alexaLinking") {
            destination(NavDestinationBuilder(navigator, "alexaLinking"))
            destination(NavDestinationBuilder(navigator, "alexaAccountLinkingProgress"))
        }
        return nav
    }

    @Test
    fun aLinkedAccountOpensTheProgressScreenAndAnUnlinkedOneStays() {
        val linked = navOnLinkingScreen()
        AlexaLinkingProgressLambda(LinkStatus(isLinked = true), linked, null).invokeSuspend(Unit)
        assertEquals("alexaAccountLinkingProgress", linked.currentDestination?.route)

        val unlinked = navOnLinkingScreen()
        AlexaLinkingProgressLambda(LinkStatus(isLinked = false), unlinked, null).invokeSuspend(Unit)
        assertEquals("alexaLinking", unlinked.currentDestination?.route)
    }
}
