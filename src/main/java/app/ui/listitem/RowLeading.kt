package app.ui.listitem

/** What a list row shows before its title: an icon ([RowIcon]) or content of its own ([RowSlot]). */
sealed interface RowLeading
