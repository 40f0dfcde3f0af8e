package app.setup

/**
 * A setup screen of the pairing with the appliance. Seen only in type checks (the permission
 * handling refreshes the permissions when the app resumes onto one); it declares nothing of its own.
 */
abstract class PairingScreen : ApplianceSetupScreen()
