package app.shadow

import androidx.compose.ui.graphics.Color

/** The style of a drawn shadow: its colour. */
class ShadowStyle(val color: Color)
