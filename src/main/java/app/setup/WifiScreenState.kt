package app.setup

/**
 * The Wi-Fi setup step (its network list). Seen only in an instanceof check and a cast
 * (app.dispatch4.ContentDispatcher): a setup screen with no members of its own.
 */
abstract class WifiScreenState : ApplianceSetupScreen()
