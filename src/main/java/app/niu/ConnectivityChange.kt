package app.niu

import kotlinx.serialization.Serializable

/**
 * The body of a request to the appliance network interface's OTA (firmware update) endpoint: get
 * the update state, set the update's url, or start it (OTAGetRequest, OTASetRequest,
 * OTAStartRequest).
 */
@Serializable
sealed interface ConnectivityChange
