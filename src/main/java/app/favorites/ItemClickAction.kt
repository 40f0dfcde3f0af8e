package app.favorites

import shortcut2.ShortcutEditViewModel

/**
 * The click on an item of the shortcut editor, one [kind] per click its callers install: 1 (and any
 * other kind) tells the view model the favorite at [index] was clicked.
 */
class ItemClickAction(
    private val viewModel: ShortcutEditViewModel,
    private val index: Int,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        viewModel.onFavoriteClicked(index)
        return true
    }
}
