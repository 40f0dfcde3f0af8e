package app.setup

/**
 * A setup step's screen state that app.dispatch4.ContentDispatcher checks for (`is ApplianceSetupState`) and hands
 * to its screen; no file builds one or reads a member of it (CYCLE.md ruling 5).
 */
abstract class ApplianceSetupState : ApplianceSetupScreen()
