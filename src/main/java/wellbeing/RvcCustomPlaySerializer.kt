/*
 * Serializes RvcCustomPlay with kotlinx serialization as a two-element structure: a nullable
 * persistentMapId at index 0 and a zones list at index 1. Encoding writes both elements in index
 * order. Decoding loops over whatever indices the decoder reports, so element order in the input
 * does not matter. Both directions take the zones serializer from RvcCustomPlay.childSerializers()
 * at index 1, and this object's own childSerializers reuses that entry, so those positions must
 * stay aligned with the descriptor's indices.
 */
package wellbeing

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RvcCustomPlaySerializer : GeneratedSerializer<RvcCustomPlay> {
    /**
     * The element indices declared here are the ones serialize and deserialize use; adding or
     * reordering elements means changing all three places together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.model.RvcCustomPlay", this, 2).apply {
        addElement("persistentMapId", false)
        addElement("zones", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RvcCustomPlay) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = RvcCustomPlay.childSerializers()
        // The nullable variant writes a null persistentMapId itself, so String.serializer() only
        // ever sees non-null values.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.persistentMapId
        )
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = childSerializers[1] as KSerializer<List<RvcCustomPlayZone>>,
            value = value.zones
        )
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RvcCustomPlay {
        var persistentMapId: String? = null
        var zones: List<RvcCustomPlayZone>? = null
        val input = decoder.beginStructure(descriptor)
        val childSerializers = RvcCustomPlay.childSerializers()
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> persistentMapId = input.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = String.serializer(),
                    previousValue = persistentMapId
                )
                1 -> zones = input.decodeSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = childSerializers[1] as KSerializer<List<RvcCustomPlayZone>>,
                    previousValue = zones
                )
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RvcCustomPlay(
            persistentMapId = persistentMapId,
            zones = zones!!
        )
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    
    /**
     * Index 0 wraps String.serializer() as nullable to match persistentMapId, and index 1 reuses
     * RvcCustomPlay's own zones serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        RvcCustomPlay.childSerializers()[1]
    )
}
