/*
 * Pairs a ShortcutAction with an Int index as a value-compared data class.
 */
package app.shortcuts.edit

data class ShortcutChange(
    val index: Int,
    val operation: ShortcutAction,
)
