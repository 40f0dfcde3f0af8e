package app.events

import app.shortcuts.FavoriteSelectionHandler

/** Click of the favorite row at [index]: selects it through [handler]. [kind] is the creating lambda's number. */
class SelectIndexAction(private val handler: FavoriteSelectionHandler, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        handler.selectFavorite(index)
    }
}
