/*
 * Holds an appliance, a program template, a favorite and a reset flag as one value.
 */
package app.flow2

import app.appliance.model.Appliance
import app.favorite.Favorite
import app.editor.ProgramTemplate

data class PreSendCommandData(
    val appliance: Appliance,
    val shortcutSetting: ProgramTemplate,
    val favorite: Favorite,
    val resetShortcut: Boolean,
)
