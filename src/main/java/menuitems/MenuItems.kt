package menuitems

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** The icon of a menu row: the drawable [id], tinted [tint]. */
data class MenuIcon(@param:DrawableRes val id: Int, val tint: Color)

/** The title of a menu row. */
data class MenuText(val text: String)
