package app.button

import androidx.compose.ui.graphics.Color

/** The colours of a custom button: its [background] and its [foreground] (text and icon). */
data class ButtonColorStyle(val background: Color, val foreground: Color)
