package app.error2

import kotlinx.serialization.Serializable

/**
 * Only result is required; error, list and supported fall back to null or an empty list when
 * absent from the payload.
 */
@Serializable
data class OCPWifiScanResponse constructor(
    val result: String,
    val error: String? = null,
    val list: List<WifiNetwork> = emptyList(),
    val supported: SupportedNetworkSpecifications? = null) : ApplianceDisconnect()
