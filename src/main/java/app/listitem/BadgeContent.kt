package app.listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** An icon shown at the start or end of a list item (a control slot), drawn in [tint] (or its own colours when null). */
data class BadgeContent(@DrawableRes val icon: Int, val tint: Color?) : ListItemControl {
    /**
     * For Java callers: a constructor taking an inline-class [Color] is not callable from Java, so
     * they hand the boxed colour (null: the icon's own colours) through this one.
     */
    constructor(icon: Int, boxedTint: Any?) : this(icon, boxedTint as Color?)
}
