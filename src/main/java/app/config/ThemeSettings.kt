package app.config

/** The app's theme settings as the about screen is handed them (app.actions.AboutContent); seen only as a parameter. */
class ThemeSettings
