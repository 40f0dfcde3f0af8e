package update

import app.wellbeing.reducer.Action2

/** The appliances with firmware updates: [connectedIds] and [flagIds], each by appliance id. */
data class ApplianceStateChangeSet(
    val connectedIds: Map<String, *>?,
    val flagIds: Map<String, *>?,
) : Action2
