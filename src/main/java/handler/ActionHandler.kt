package handler

import androidx.navigation.NavController
import host.ScreenHost

/** Handles the events of the action bus for a screen: navigation through [navController], screen work through [host]. */
fun interface ActionHandler {
    fun onAction(event: Any?, navController: NavController, host: ScreenHost)
}
