package app.config

/** The app's theme settings as the about screen is handed them (app.actions.AboutContent); seen only as a parameter (CYCLE.md ruling 5). */
class ThemeSettings
