package editor

import app.editor.ShortcutIcon

/** The dialog after a favorite is saved: icon, header, body and its two buttons. */
data class ShortcutDialog(
    val icon: ShortcutIcon,
    val header: String,
    val body: String,
    val confirmText: String,
    val skipText: String,
)
