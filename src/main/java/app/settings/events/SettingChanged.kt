package app.settings.events

import app.events.AppEvent

/** The setting [key] was changed on a settings screen. */
class SettingChanged(val key: String) : AppEvent
