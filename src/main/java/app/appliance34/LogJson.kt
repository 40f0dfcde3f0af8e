package app.appliance34

import app.niu.OcpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

private val logJson = Json { encodeDefaults = true }

/**
 * The JSON text of a provisioning request or answer, as the setup log shows it. An answer
 * ([OcpResponse]) gives its log form, which masks what it holds secret; a value that has no
 * serializer gives its toString.
 */
internal fun Any.toJson(): String =
    if (this is OcpResponse) {
        toLogString()
    } else {
        serializerOrNull(this::class.java)?.let { logJson.encodeToString(it, this) } ?: toString()
    }
