package app.setup

/**
 * A setup step's screen state that app.dispatch4.ContentDispatcher checks for (`is AppConfig`) and hands
 * to its screen; no file builds one or reads a member of it.
 */
abstract class AppConfig : ApplianceSetupScreen()
