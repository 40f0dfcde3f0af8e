package rows

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** The trailing icon of a menu row: the drawable [icon] in [tint]. */
data class RowIcon(@param:DrawableRes val icon: Int, val tint: Color)
