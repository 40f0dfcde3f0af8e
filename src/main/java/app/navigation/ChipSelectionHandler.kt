package app.navigation

import app.hood.ui.ListState

/**
 * The layout callback of a category chip list (its [listState] and [chips]): the list's state is
 * immutable and declares nothing that follows the chips' layout, so a layout change needs nothing.
 */
class ChipSelectionHandler(private val listState: ListState, private val chips: List<*>) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) = Unit
}
