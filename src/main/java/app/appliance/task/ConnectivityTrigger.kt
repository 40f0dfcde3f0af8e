package app.appliance.task

import app.wellbeing.reducer.State

/** The store's state of the JalreFen screens (AppState.jalreFenState): whether a command is running. */
data class ConnectivityTrigger(val progress: Boolean = false) : State
