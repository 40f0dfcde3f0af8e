package dialogs

/** Asks the store to close the dialog that is shown. */
data object DismissAction
