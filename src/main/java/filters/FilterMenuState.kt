package filters

import app.api.TextKey
import menuitems.MenuIcon

/** The filter type row of a menu: its leading [icon] and the [filterType] it shows. */
data class FilterMenuState(
    val icon: MenuIcon,
    val filterType: FilterKind,
)

/** A filter type as a menu row names it (the row reads only its label key). */
fun interface FilterKind {
    fun labelKey(): TextKey
}
