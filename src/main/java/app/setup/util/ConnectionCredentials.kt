package app.setup.util

import app.errors2.ErrorInfo
import app.setup2.ApplianceState
import app.setup2.ErrorResult

/*
 * The home network credentials and the failures of the setup's connect step
 * (app.provisioning2.ConnectionHandler).
 */

/** The setup action for a connect step that failed with [error]. */
fun failureOf(error: ErrorInfo): ErrorResult = ErrorResult(error)

/**
 * The home network the appliance is to join: its name, password and security type ([security] as
 * the appliance's scan named it, [securityCode] the same as a number where it is one).
 */
data class HomeNetworkCredentials(
    val ssid: String,
    val password: String,
    val security: String?,
    val securityCode: Short?,
)

/**
 * The credentials of the network chosen for the appliance; null while none is chosen. The setup
 * state keeps no password (helpers.getPassword gives none), so the password is empty
 * (placeholder).
 */
fun wifiCredentialsOf(state: ApplianceState): HomeNetworkCredentials? {
    val network = state.wifi.selectedNetwork ?: return null
    val ssid = network.encodedSsid ?: network.ssid ?: return null
    return HomeNetworkCredentials(ssid, "", network.auth, network.auth?.toShortOrNull())
}
