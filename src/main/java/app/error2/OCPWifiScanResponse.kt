package app.error2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * Only result is required; error, list and supported fall back to null or an empty list when
 * absent from the payload.
 */
@Serializable
data class OCPWifiScanResponse constructor(
    val result: String,
    val error: String? = null,
    val list: List<WifiNetwork> = emptyList(),
    val supported: SupportedNetworkSpecifications? = null) : ApplianceDisconnect() {
    companion object {
        /** The serializers of the fields that need one of their own, by field index: the list (2). */
        val serializers = FieldSerializers()
    }

    /** Looks up a field's own serializer by index; only the network list (index 2) has one. */
    class FieldSerializers {
        operator fun get(index: Int): KSerializer<List<WifiNetwork>> {
            require(index == 2) { "no serializer of its own for field $index" }
            return ListSerializer(serializer<WifiNetwork>())
        }
    }
}
