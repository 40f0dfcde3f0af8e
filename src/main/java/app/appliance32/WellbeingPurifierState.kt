package app.appliance32

import app.wellbeing.reducer.State

/** The store's state of the air purifier screens: whether a command is running. */
data class WellbeingPurifierState(val progress: Boolean = false) : State
