package app.navigation.events

/**
 * Whether the food probe program screen shows its error dialog: [isVisible] is set when saving
 * the program fails and cleared when the dialog is dismissed.
 */
data class ErrorDialogState(val isVisible: Boolean = false)
