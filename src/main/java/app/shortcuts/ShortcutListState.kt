package app.shortcuts

/** The favorites a shortcut can be made from, one row each. */
data class ShortcutListState(val favorites: List<app.favorite.Favorite> = emptyList())
