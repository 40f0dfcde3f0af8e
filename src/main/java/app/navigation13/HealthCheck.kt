package app.navigation13

import presentation.NavigationTarget

/**
 * The health-check page of the appliance [deviceId]: why a command cannot be sent to it now, told
 * by the string resource [messageResId] (null: the page's general text).
 */
data class HealthCheck(val deviceId: String, val messageResId: Int?) : NavigationTarget
