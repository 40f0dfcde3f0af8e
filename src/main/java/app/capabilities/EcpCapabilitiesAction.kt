/*
 * Holds one capability action in a data class whose fields all default to null. Its defaultValue
 * is read through OperandValueSerializer, so one JSON primitive can arrive as a Boolean, Int,
 * Float or String.
 */
package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = EcpCapabilitiesActionSerializer::class)
data class EcpCapabilitiesAction(
    val access: String? = null,
    val disabled: Boolean? = null,
    val values: Map<String, StateEmpty>? = null,
    @Serializable(with = OperandValueSerializer::class)
    val defaultValue: Any? = null
) {
    /**
     * The entries in childSerializers must line up with the four constructor parameters in
     * declaration order; only the map needs an explicit serializer, because its values use
     * StateEmptySerializer.
     */
    companion object {
        /** Element serializers by index, shared by EcpCapabilitiesActionSerializer (slot 2: the values). */
        fun childSerializers(): Array<KSerializer<*>?> =
            arrayOf(null, null, MapSerializer(String.serializer(), StateEmptySerializer), null)
    }
}
