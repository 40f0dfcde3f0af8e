package events

import app.wellbeing.reducer.Action2

/**
 * A zone of the robot's map was edited (app.account.ui.ZoneUpdateSuspendLambda,
 * ZoneUpdateScopeLambda): the draft's [value] and [count], the id of the zone's item
 * ([zoneId]) and the draft's [name].
 */
data class ZoneUpdateEvent(val value: Float?, val count: Int, val zoneId: String, val name: String?) : Action2
