package app.solronix.mapping

import app.appliance.model.Appliance
import app.editor.ShortcutSetting

/**
 * The shortcut mappers' base as a base for what is no shortcut mapper (app.service.PageRepository):
 * its kind 1 gives the signed-in user's access token through
 * [fetchSettingsValue]; it names no shortcut, so its label is empty.
 */
abstract class ShortcutItemMapper2(kind: Int) : ShortcutItemMapper(kind) {
    override fun shortcutLabel(appliance: Appliance?, shortcutSetting: ShortcutSetting): String = ""
}
