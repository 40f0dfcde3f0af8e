package app.provisioning

import app.wellbeing.reducer.Action2

/** Starts the setup's Bluetooth scan. */
object ScanStartAction : Action2
