package app.state

import shortcut2.FavoriteSelectionViewState

/**
 * The state changes of the shortcut favorite screen (shortcut2.SetShortcutViewModel), one per
 * [kind]: 20 clears the screen back to its texts, 21 starts loading the favorites, 22 ends a failed
 * load with none, 23 starts saving, 24 ends a failed save (saving can be tried again), 25 ends a
 * save that succeeded.
 */
class ShortcutStateUpdate(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val s = state as FavoriteSelectionViewState
        return when (kind) {
            20 -> FavoriteSelectionViewState(favoriteSelectionUiModel = s.favoriteSelectionUiModel)
            21 -> s.copy(isLoading = true)
            22 -> s.copy(isLoading = false, favorites = emptyList(), isScrolling = false)
            23 -> s.copy(saveButtonProgress = true, saveButtonEnabled = false)
            24 -> s.copy(saveButtonProgress = false, saveButtonEnabled = true)
            25 -> s.copy(saveButtonProgress = false)
            else -> s
        }
    }
}
