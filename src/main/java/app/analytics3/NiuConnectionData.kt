package app.analytics3

import kotlinx.serialization.Serializable

/**
 * What the provisioning analytics record about one connection of an appliance's network interface
 * unit (NIU) during setup: the unit and the appliance it belongs to, and, when the connection
 * failed, the error and the state of the setup flow. [NiuConnectionDataSerializer] reads and writes
 * it: the first six values and [isPreregistrationSuccess] are required, the others optional.
 */
@Serializable(with = NiuConnectionDataSerializer::class)
data class NiuConnectionData(
    val niuType: String,
    val firmwareVersion: String,
    val pncId: String,
    val applianceId: String,
    val applianceModel: String,
    val applianceApName: String,
    val errorMessage: String = "",
    val errorCode: String = "",
    val detailedErrorMessage: String = "",
    val flowState: String = "",
    val provisioningConnectivityType: String = "",
    val signalStrength: String = "",
    val ipConnected: Boolean? = null,
    val highIntentCount: Int? = null,
    val isPreregistrationSuccess: Boolean?,
)
