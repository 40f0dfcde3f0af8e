/*
 * Navigation target for the app program screen, carrying the editor mode.
 */
package app.navigation5

import app.editor.EditorMode

data class ToAppProgramScreen(val viewMode: EditorMode)
    : AccountAlertState() {
        override val screenName: String
            get() = "ToAppProgramScreen"

}
