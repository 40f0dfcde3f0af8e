package app.sheet.dialog

import app.dialog.SheetDialog

/** The dialog that asks to unlink the service [serviceName]; [body] is its text. */
data class UnlinkDialog(val body: String, val serviceName: String) : SheetDialog
