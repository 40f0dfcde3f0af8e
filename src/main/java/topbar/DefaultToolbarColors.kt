package topbar

import androidx.compose.ui.graphics.Color

/** The colours of a toolbar: its [container] and its [content] (title and icons). */
class ToolbarColors(val container: Color, val content: Color)

/** The toolbar colours of most screens: the theme's (none of their own). */
val DefaultToolbarColors: ToolbarColors? = null
