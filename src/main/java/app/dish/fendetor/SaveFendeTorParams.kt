/*
 * Pairs an appliance id with the setting update to save.
 */
package app.dish.fendetor

import app.dish.fendetor.model.SettingUpdate

data class SaveFendeTorParams(
    val applianceId: String,
    val fendeTor: SettingUpdate
)
