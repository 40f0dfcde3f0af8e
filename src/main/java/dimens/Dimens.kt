// Stands in for the row dimensions; the merged lambda app.ui.SwitchLambda2 names it here.

package dimens

/** The dimensions of list rows (dp). */
object Dimens {
    const val rowPadding: Float = 16f

    /** The corner radii. */
    @JvmField val radii: Radii = Radii

    /** The padding around a settings page's content (dp): the row padding (README placeholder). */
    @JvmField val padding: Float = rowPadding

    /** The space between a page's items (dp): the theme's small spacing, AppDimens 8 dp (README placeholder). */
    @JvmField val spacing: Float = 8f

    /** The background of a settings page's search field: Color.Unspecified's packed value, the theme's default (README placeholder). */
    @JvmField val color: Long = 16L
}

/** Corner radii of the product information screen's cards (dp; the value of the theme's card corner, README placeholders). */
object Radii {
    fun medium(): Float = 12f
}
