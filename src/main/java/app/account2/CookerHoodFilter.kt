package app.account2

import app.wellbeing.reducer.Action2

/**
 * Switches automatic firmware updates on or off ([enabled]) for [applianceId]; [notify],
 * [showAutoStartMessage] and [silent] choose what follows.
 */
data class CookerHoodFilter(
    val applianceId: String?,
    val enabled: Boolean,
    val notify: Boolean = false,
    val showAutoStartMessage: Boolean = false,
    val silent: Boolean = false,
) : Action2
