package security.conscrypt

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.feedback3.FeedScreens

/**
 * The feedback survey's thank-you screen (route "belnoRiaViewRoute/belnoRiaThankYouScreenRoute",
 * app.feedback3.FeedScreens.ThankYouScreen) in the compiled form app/appliance/nav2/RouteContent.kt
 * calls (id 23); the screen takes nothing from the view model or the controller.
 */
object ConscryptScreen {
    @Suppress("UNUSED_PARAMETER")
    fun showConscryptScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) =
        FeedScreens.ThankYouScreen(changed, composer)
}
