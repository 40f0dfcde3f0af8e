package app.ui5

import topbar.BackHandlerState

/** The back action of a panel: [onBack] runs on the back icon and on system back. */
fun backNavigationAction(onBack: () -> Boolean): BackHandlerState = BackHandlerState({ onBack() })

/** The back action of a panel, with a close icon instead of the arrow when [closeIcon]. */
fun backNavigationAction(closeIcon: Boolean, onBack: () -> Boolean): BackHandlerState = BackHandlerState({ onBack() })
