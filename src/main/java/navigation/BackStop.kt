package navigation

import topbar.BackHandlerState

/** The back action of a screen: [onBack] (which also takes the system back), read out as [contentDescription]. */
fun onStop(onBack: () -> Unit, contentDescription: String?): BackHandlerState =
    BackHandlerState(onClick = onBack, contentDescription = contentDescription)
