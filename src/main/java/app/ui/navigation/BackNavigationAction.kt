package app.ui.navigation

import topbar.BackHandlerState

/** The back action of a top bar: [onClick] runs on the back icon and on system back. */
fun backNavigation(onClick: () -> Unit): BackHandlerState = BackHandlerState(onClick, "TopNavBar back button")
