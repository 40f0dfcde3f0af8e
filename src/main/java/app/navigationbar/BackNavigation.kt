package app.navigationbar

import topbar.BackHandlerState

/** The back action of a top bar: [onBack] runs on the back icon (read out as [contentDescription]) and on system back. */
fun backNavigation(onBack: () -> Unit, contentDescription: String?): BackHandlerState =
    BackHandlerState(onBack, contentDescription)
