package app.listitem

import androidx.compose.ui.graphics.Color

/** The icon at the start of a list row: the drawable [iconRes], tinted [tint] (null: the theme's). */
class LeadingIcon(iconRes: Int, tint: Color?) : ResourceIcon(iconRes, tint)
