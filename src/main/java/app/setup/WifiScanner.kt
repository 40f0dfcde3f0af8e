package app.setup

/**
 * The Wi-Fi scanning step of the setup. Seen only in an instanceof check and a cast
 * (app.dispatch4.ContentDispatcher): a setup screen with no members of its own.
 */
abstract class WifiScanner : ApplianceSetupScreen()
