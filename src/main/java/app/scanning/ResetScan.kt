package app.scanning

import app.wellbeing.reducer.Action2

/** The setup action that clears the results of the appliance scan; it carries nothing. */
object ResetScan : Action2
