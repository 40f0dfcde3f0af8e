package sessions

import app.wellbeing.reducer.Action2

/**
 * Asks for robot [applianceId]'s cleaning session [sessionId] (app/appliance32/ApplianceStateRefresh.kt
 * sends it for a session that started and has not ended: [isRunning]).
 */
data class AltaRoRequest(
    val applianceId: String,
    val sessionId: String?,
    val isRunning: Boolean,
) : Action2
