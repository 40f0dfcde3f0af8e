package app.screens2

import app.listitem.ListItemPosition

/** Where a row stands in its list, in the form the compiled rows read it (app.country.select.ReadingsBridge). */
object ListPositions {
    /** The position of the entry at [index] of [list]: alone, first, last or in between (as [CharCaseUtil.positionOf]). */
    @JvmStatic
    fun positionOf(index: Int, list: List<*>): ListItemPosition = CharCaseUtil.positionOf(index, list)
}
