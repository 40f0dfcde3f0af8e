package app.settings

/** The type under which the remote settings service is also reachable. */
interface SettingsProvider
