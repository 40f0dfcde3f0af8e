// Stands in for the row dimensions; the merged lambda app.ui.SwitchLambda2 names it here.

package dimens

/** The dimensions of list rows (dp). */
object Dimens {
    const val rowPadding: Float = 16f

    /** The corner radii. */
    @JvmField val radii: Radii = Radii
}

/** Corner radii of the product information screen's cards (dp; the value of the theme's card corner, README placeholders). */
object Radii {
    fun medium(): Float = 12f
}
