package app.dish.state

import app.dish.fendetor.model.SettingUpdate
import app.dish.settings.WriteSettingsModel

/*
 * Reads of the FendeTor (tablet counter) classes in the form that this package's coroutines use.
 */

/** The appliance the settings belong to. */
val WriteSettingsModel.id: String
    get() = applianceId

/** Whether the tablets should be refilled: the counter holds a value and it has run out (0 or less). */
val SettingUpdate.shouldRefillTablets: Boolean
    get() = (value ?: 1) <= 0
