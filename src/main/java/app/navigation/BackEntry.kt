package app.navigation

import topbar.BackHandlerState

/** The back action of a screen's top bar and of the system back: both call [popBack]. */
fun createEntry(popBack: () -> Unit): BackHandlerState = BackHandlerState(popBack)
