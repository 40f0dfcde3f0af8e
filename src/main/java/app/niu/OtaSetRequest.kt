package app.niu

import kotlinx.serialization.Serializable

/**
 * Represent set command.
 *
 * @param command value of command
 * @param url value of url for OTA update
 * */
@Serializable
data class OTASetRequest(
    val command: String,
    val url: String,
) : ConnectivityChange {
    /**
     * Fixes the command to "set", so callers pass only the OTA URL.
     */
    constructor(url: String) : this("set", url)
}
