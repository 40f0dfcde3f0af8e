package shortcutlist

import shortcuts.Shortcut

/** The shortcut list's view model. */
interface ShortcutListViewModel {
    fun shortcutAt(index: Int): Shortcut?

    fun updateState(update: Any)
}

/** The shortcut list's state. */
data class ShortcutListState(val shortcuts: List<Shortcut> = emptyList())

/** The shortcut list's new items, with the kind of the update. */
data class ShortcutListUpdate(val viewModel: ShortcutListViewModel, val shortcuts: List<Shortcut>, val kind: Int)
