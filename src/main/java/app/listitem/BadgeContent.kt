package app.listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** An icon shown at the start or end of a list item, drawn in [tint] (or its own colours when null). */
data class BadgeContent(@DrawableRes val icon: Int, val tint: Color?)
