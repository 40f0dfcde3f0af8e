package app.account2

import kotlinx.serialization.Serializable

/** One appliance's firmware update entry: its [status] as the cloud sends it. */
@Serializable
data class FirmwareEntry(val status: String? = null)
