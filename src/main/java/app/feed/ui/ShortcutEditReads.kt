package app.feed.ui

import shortcut2.ShortcutEditViewModel

/** Whether the shortcut slot at [index] is marked to be emptied (its program is shown as gone). */
internal fun ShortcutEditViewModel.isFavorited(index: Int): Boolean = isDeleteChange(index)
