package app.shortcuts

/** What the shortcut details show: its title and description. */
data class ShortcutDisplayModel(val title: String = "", val description: String = "")
