package app.error2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OcpGetInfoRequestSerializer::class)
public data class OCPGetInfoRequest(
    val command: String = "info"
) : ApplianceRemoval() {

    public companion object {
        // Builds a request from decoded elements; each bit of seen marks an element present in the input
        internal operator fun invoke(seen: Int, command: String?): OCPGetInfoRequest {
            // Bit 0 must be set; this check runs before command!! and gives a missing-field error
            // instead of a NullPointerException.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, OcpGetInfoRequestSerializer.descriptor)
            }
            return OCPGetInfoRequest(command!!)
        }
    }
}
