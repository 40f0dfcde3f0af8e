/*
 * Bundles a ProgramTemplate, a Favorite and a deleteShortcut flag as data.
 */
package app.shortcut

import app.editor.ProgramTemplate
import app.favorite.Favorite

data class SetShortcutData(
    val shortcutSetting: ProgramTemplate,
    val favorite: Favorite,
    val deleteShortcut: Boolean
)
