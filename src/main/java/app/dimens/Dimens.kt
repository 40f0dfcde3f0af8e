package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the intro screens' parts. */
object Dimens {
    /** The height of an intro screen's header image (the care advisor's intro). */
    val introImageHeight: Dp = 256.dp

    /** The sizes themselves, under the short name that hand-compiled screens read. */
    val a: Dimens get() = this

    /** Corner radii of list rows and cards: medium is the list items' radius ([AppDimens.Corners.radius]). */
    object Corners {
        val medium: Dp = AppDimens.Corners.radius
    }

    /** A border line's width. */
    class BorderSize(val width: Dp)

    /**
     * Border lines: the selection indicator around a list row is as wide as the theme's focus line
     * (2 dp), a regular line as its thin line (1 dp) (theme.ThemeBorders).
     */
    object Borders {
        val indicator: BorderSize = BorderSize(2.dp)
        val regular: BorderSize = BorderSize(1.dp)
    }

    val corners: Corners get() = Corners
    val borders: Borders get() = Borders
}
