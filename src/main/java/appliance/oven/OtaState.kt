package appliance.oven

import kotlinx.serialization.Serializable

/**
 * The firmware update (OTA) state of an oven as the cloud reports it: one required string,
 * read and written by [OtaStateSerializer].
 */
@Serializable(with = OtaStateSerializer::class)
data class OtaState(val otaState: String)
