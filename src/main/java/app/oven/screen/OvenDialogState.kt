package app.oven.screen

/** The dialogs of the oven screen: whether it asks the user to confirm leaving ([showExitConfirmation]). */
data class OvenDialogState(val showExitConfirmation: Boolean = false)
