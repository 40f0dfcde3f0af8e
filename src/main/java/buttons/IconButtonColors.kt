package buttons

import androidx.compose.ui.graphics.Color

/** The colours of an icon button: its [content] (the icon) on its [background]. */
data class IconButtonColors(val content: Color, val background: Color)
