package app.naming

import app.rename.RenameArgs

/** Asks the screens to show the rename dialog with [args]. */
data class ShowRenameDialog(val args: RenameArgs)
