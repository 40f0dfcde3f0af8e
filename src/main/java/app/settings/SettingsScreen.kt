package app.settings

import app.events.AppEvent
import app.settings.events.SettingChanged
import app.settings.events.SettingConfirmed

/**
 * A settings screen as the settings collector (app.appliance24.StateCollector kind 15) reads it:
 * which of its settings ([timeFields], by key) are time fields.
 */
class SettingsScreen(val timeFields: Set<String> = emptySet()) {

    /** Whether [event] changes or confirms one of the screen's time fields. */
    fun isTimeField(event: AppEvent): Boolean = when (event) {
        is SettingChanged -> event.key in timeFields
        is SettingConfirmed -> event.key in timeFields
        else -> false
    }
}
