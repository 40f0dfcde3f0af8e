package app.shortcut

import app.editor.ProgramTemplate
import app.favorite.Favorite

/**
 * [SetShortcutData] under the names the shortcut favorite screen gives its parts: the shortcut
 * ([favoriteData]) is set to [favorite]; nothing is deleted. A paired shortcut ([isPairedShortcut])
 * is set the same way. The parameters are nullable so that a call by position keeps reaching the
 * constructor.
 */
fun SetShortcutData(favoriteData: ProgramTemplate?, favorite: Favorite?, isPairedShortcut: Boolean): SetShortcutData =
    SetShortcutData(shortcutSetting = favoriteData ?: ProgramTemplate(), favorite = favorite ?: Favorite(), deleteShortcut = false)
