package app.settings.events

import app.events.AppEvent

/** The change of the setting [key] was confirmed on a settings screen. */
class SettingConfirmed(val key: String) : AppEvent
