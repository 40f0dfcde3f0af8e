package app.niu

import kotlinx.serialization.Serializable
import app.niu.EcpUARRequestBody as AppInfo
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UARStopRequestSerializer::class)
internal data class UARStopRequest(val command: String) : AppInfo {

    // Used by the serializer; bit 0 of seen1 tells whether "command" was decoded.
    constructor(seen1: Int, command: String?) : this(kotlin.run {
        // If bit 0 is clear, "command" was absent and this reports the missing field instead of
        // building with null.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, UARStopRequestSerializer.descriptor)
        }
        command as String
    })

    companion object
}
