package app.settings

/**
 * The app's settings as the routine repository takes them from Koin to build a routine's times
 * (app.time.TimeValue.fromOffset). No caller reads a member of it.
 */
class AppSettings
