package app.topbar

import topbar.BackHandlerState

/**
 * The back action of a screen: [onBack] runs on the top bar's back icon and on system back.
 * [expanded] is the caller's flag (a close icon in place of the back arrow) and does not change
 * the action.
 */
fun createEntry(expanded: Boolean, onBack: () -> Any?): BackHandlerState =
    BackHandlerState({ onBack(); Unit })
