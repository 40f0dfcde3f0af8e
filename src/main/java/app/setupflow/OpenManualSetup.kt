package app.setupflow

/** The setup event that opens the manual setup of the appliance. */
object OpenManualSetup
