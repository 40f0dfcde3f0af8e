package app.ui.components2

import androidx.compose.ui.graphics.Color
import app.button.ButtonStyle

/**
 * Describes a button: its label, progress and uppercase flags, colour, click action and style,
 * which defaults to GHOST.
 */
data class ButtonData (
    val text: String,
    val progress: Boolean = false,
            val uppercase: Boolean = true,
    val color: Color,
    val buttonStyle: ButtonStyle = ButtonStyle.GHOST,
    val action: () -> Unit)
