/*
 * Navigation target for favorite selection, carrying the shortcut's program template and name;
 * data-class equality compares both.
 */
package app.navigation5

import app.editor.ProgramTemplate

data class ToFavoriteSelectionScreen(
        val shortcutSetting: ProgramTemplate,
        val shortcutName: String
    ) :
        AccountAlertState() {
        override val screenName: String
            get() = "ToFavoriteSelectionScreen"

        }
