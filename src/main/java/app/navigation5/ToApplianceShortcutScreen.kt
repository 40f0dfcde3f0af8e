/*
 * Navigation target for the appliance shortcut screen, parameterized by the editor mode.
 */
package app.navigation5

import app.editor.EditorMode

data class ToApplianceShortcutScreen(val viewMode: EditorMode)
    : AccountAlertState() {
        override val screenName: String
            get() = "ToApplianceShortcutScreen"

}
