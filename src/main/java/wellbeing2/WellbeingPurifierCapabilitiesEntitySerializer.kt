// the plugin-internal serializer classes are used directly
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package wellbeing2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the capabilities entity. It covers four nullable, optional elements, each read
 * and written through the matching slot serializer in
 * WellbeingPurifierCapabilitiesEntity.serializers.
 */
object WellbeingPurifierCapabilitiesEntitySerializer : GeneratedSerializer<WellbeingPurifierCapabilitiesEntity> {
    /**
     * All four elements are optional, so decoding does not demand any of them. Element 1 is named
     * TVOC in the encoded form, while the Kotlin property is tvoc.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapabilitiesEntity", this, 4).apply {
        addElement("humidity", true)
        addElement("TVOC", true)
        addElement("ionizer", true)
        addElement("tasks", true)
    }

    /**
     * The array is fetched once and indexed by element number, so slot i is always encoded with
     * serializers0[i].
     */
    override fun serialize(encoder: Encoder, value: WellbeingPurifierCapabilitiesEntity) {
        val compositeOutput = encoder.beginStructure(descriptor)
        val serializers0 = WellbeingPurifierCapabilitiesEntity.serializers

        // An element is written when the format asks for defaults or when its slot is non-null.
        // With a format that leaves defaults out, an entity with only humidity set writes element
        // 0 and nothing else.
        if(compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.humidity != null){
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, serializers0[0], value.humidity)
        }

        if(compositeOutput.shouldEncodeElementDefault(descriptor, 1)|| value.tvoc != null){
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, serializers0[1], value.tvoc)
        }

        if(compositeOutput.shouldEncodeElementDefault(descriptor, 2)|| value.ionizer != null){
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, serializers0[2], value.ionizer)
        }

        if(compositeOutput.shouldEncodeElementDefault(descriptor, 3)|| value.tasks != null){
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, serializers0[3], value.tasks)
        }
        compositeOutput.endStructure(descriptor)
    }


    override fun typeParametersSerializers(): Array<KSerializer<*>>{
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Each slot serializer is wrapped as nullable to match the nullable properties and the
     * nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>>{
        val serializers0 = WellbeingPurifierCapabilitiesEntity.serializers
        return arrayOf(
            serializers0[0].nullable,
            serializers0[1].nullable,
            serializers0[2].nullable,
            serializers0[3].nullable
        )
    }

    /**
     * No seen-mask is kept here. Every element is optional with a null default, so an absent
     * element just leaves its local at null.
     */
    override fun deserialize(decoder: Decoder): WellbeingPurifierCapabilitiesEntity {
        val compositeInput = decoder.beginStructure(descriptor)
        var local0: WellbeingPurifierCapability? = null
        var local1: WellbeingPurifierCapability? = null
        var local2: WellbeingPurifierCapability? = null
        var local3: WellbeingPurifierCapability? = null
        val serializers0 = WellbeingPurifierCapabilitiesEntity.serializers

        loop@ while (true) {
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current local is passed as the previous value, so a repeated index gives the
                // earlier result to the decoder. An explicit null in the input sets the slot to
                // null.
                0 -> local0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, serializers0[0], local0)
                1 -> local1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, serializers0[1], local1)
                2 -> local2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, serializers0[2], local2)
                3 -> local3 = compositeInput.decodeNullableSerializableElement(descriptor, 3, serializers0[3], local3)
                else -> throw UnknownFieldException(i)
            }
        }
        compositeInput.endStructure(descriptor)
        // The arguments follow constructor order (humidity, tvoc, ionizer, tasks), which is also
        // index order 0 to 3.
        return WellbeingPurifierCapabilitiesEntity(local0, local1, local2, local3)
    }
}
