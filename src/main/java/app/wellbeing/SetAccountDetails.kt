package app.wellbeing

import app.appliance.ApplianceState
import app.wellbeing.reducer.Action2

/**
 * A robot map's details for the store: the appliance ([applianceId]), the map ([mapId], empty when
 * it has none yet) and the state code it is opened with ([state]).
 */
data class SetAccountDetails(
    val applianceId: String,
    val mapId: String,
    val state: ApplianceState,
) : Action2
