package app.setup2

/** Setup action: the setup screen was dismissed (the screen shown is not an error screen with buttons). */
object SetupDismissed : ApplianceState2()
