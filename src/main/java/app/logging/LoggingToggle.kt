package app.logging

import app.events.Event

/** A store action that turns the app's logging on or off ([enabled]); app.diagnostics.logs.DeviceInfoLogger emits it. */
data class LoggingToggle(val enabled: Boolean) : Event()
