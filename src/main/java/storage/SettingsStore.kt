package storage

/** The settings store that the JalreFen handler is built with (app.appliance.task.JalreFenHandler.settings); no caller reads it. */
class SettingsStore
