package app.niu

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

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

    /**
     * The form the hand-written serializer builds it in: bit 1 of [seen] marks command as read,
     * bit 2 url; a field that was not read is reported missing.
     */
    constructor(seen: Int, command: String?, url: String?) : this(
        kotlin.run {
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, OtaSetRequestSerializer.descriptor)
            command as String
        },
        url as String,
    )
}
