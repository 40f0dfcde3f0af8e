package events

import androidx.navigation.NavController

/** A navigation request for the app's nav host: it moves [NavController] where it asks, once. */
interface HomeNavigationEvent {
    fun handle(navController: NavController)
}

/** No navigation request: the nav host's starting value; handling it does nothing. */
object NoNavigationEvent : HomeNavigationEvent {
    override fun handle(navController: NavController) = Unit
}
