package dialog

import androidx.compose.ui.graphics.Color

/** A dialog's button: its [text], [color] and what a tap does ([onClick]). */
data class DialogButton(val text: String, val color: Color, val onClick: () -> Unit)
