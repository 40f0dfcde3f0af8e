package app.consent

/** The source of the consent settings, as the suggested-settings view model takes it from Koin. */
class SettingsDataSource
