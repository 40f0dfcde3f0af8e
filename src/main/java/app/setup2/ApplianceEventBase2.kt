package app.setup2

import app.wellbeing.reducer.Action2

/**
 * The appliance actions that app.reducer.ActionReducer reduces, as a closed set so that its `when`
 * over them is exhaustive (ApplianceEventBase is an open Java class of the
 * setup states, with other subclasses).
 */
sealed interface ApplianceEventBase2 : Action2

/** The appliance connected. */
data object ApplianceConnect : ApplianceEventBase2

/** The appliance disconnected. */
data object ApplianceDisconnectEvent : ApplianceEventBase2

/** The appliance's state is to be refreshed. */
data object ApplianceRefresh : ApplianceEventBase2

/** An action that leaves the appliance's state as it is. */
data object ApplianceNoop : ApplianceEventBase2
