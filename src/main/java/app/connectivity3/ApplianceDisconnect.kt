package app.connectivity3

import app.setup.ConnectStep
import app.setup.ReconnectingToHomeWifi

/**
 * Builds the screens shown while the phone moves between the appliance's network and the home
 * network during setup. Supertype of app.appliance4.ApplianceApi.
 */
interface ApplianceDisconnect {
    fun reconnectingState(applianceName: String): ReconnectingToHomeWifi

    fun connectStep(applianceName: String): ConnectStep
}
