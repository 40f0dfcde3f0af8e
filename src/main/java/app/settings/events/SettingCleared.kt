package app.settings.events

import app.events.AppEvent

/** The settings of a settings screen were cleared. */
class SettingCleared : AppEvent
