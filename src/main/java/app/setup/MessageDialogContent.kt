package app.setup

import app.api.TextKey

/**
 * A message dialog of the setup flow: its [header], [body] and button, and whether the flow has
 * already handled it.
 */
data class MessageDialogContent(
    val header: TextKey,
    val body: TextKey,
    val button: TextKey,
    val isHandled: Boolean,
) : PairingOutcomeScreen
