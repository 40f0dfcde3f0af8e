package app.shortcuts.edit

/** What the user does with a shortcut on the edit screen: change it, or delete it. */
enum class ShortcutAction {
    Update,
    Delete,
}
