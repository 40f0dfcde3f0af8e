package app.appliance32

import app.wellbeing.reducer.State

/** The store's state of the dehumidifier screens (AppState.wellbeingDehumidifierState): whether a command is running. */
data class SwitchRouter(val progress: Boolean = false) : State
