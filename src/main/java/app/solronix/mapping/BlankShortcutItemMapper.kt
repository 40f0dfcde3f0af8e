/*
 * A shortcut mapper whose label for every setting is the empty string.
 */
package app.solronix.mapping

import app.appliance.model.Appliance
import app.editor.ShortcutSetting

class BlankShortcutItemMapper(kind: Int) : ShortcutItemMapper(kind) {
    override fun shortcutLabel(appliance: Appliance?, shortcutSetting: ShortcutSetting): String = ""

}
