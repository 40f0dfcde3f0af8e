package app.niu

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OTAGetRequestSerializer::class)
internal data class OTAGetRequest(val command: String = "get") : ConnectivityChange {

    // Used by the serializer; bit 0 of seen1 tells whether "command" was decoded.
    constructor(seen1: Int, command: String?) : this(kotlin.run {
        // A clear bit 0 means "command" never arrived; this reports it as a missing field.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, OTAGetRequestSerializer.descriptor)
        }
        command as String
    })

    companion object
}
