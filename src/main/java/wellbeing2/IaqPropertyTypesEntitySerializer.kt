// the plugin-internal serializer classes are used directly
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package wellbeing2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object IaqPropertyTypesEntitySerializer : GeneratedSerializer<IaqPropertyTypesEntity> {
    /**
     * The serial name is a fixed string and does not follow this Kotlin package, so moving or
     * renaming the class leaves the descriptor unchanged. Neither element is marked optional, so a
     * decoder treats both as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.IaqPropertyTypesEntity", this, 2).apply {
        addElement("property", false)
        addElement("type", false)
    }

    /**
     * Writes both elements in index order every time, including a type that still holds its
     * default value.
     */
    override fun serialize(encoder: Encoder, value: IaqPropertyTypesEntity) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.property)
        compositeOutput.encodeStringElement(descriptor, 1, value.type)
        compositeOutput.endStructure(descriptor)
    }


    override fun typeParametersSerializers(): Array<KSerializer<*>>{
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * The array order has to match the descriptor indices: StringSerializer for property at 0,
     * then for type at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>>{
        return arrayOf(
            StringSerializer,
            StringSerializer
        )
    }

    /**
     * Elements may arrive in any order, and each index sets its own bit in seenMask. Reading type
     * and then property gives 2 and then 3, so the required check passes; input with only property
     * leaves the mask at 1, and the check throws.
     */
    override fun deserialize(decoder: Decoder): IaqPropertyTypesEntity {
        val compositeInput = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        // bit mask of the elements read so far
        var seenMask = 0
        loop@ while (true) {
            when (val i = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = compositeInput.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    local1 = compositeInput.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the required check, so a missing element is reported only
        // after the decoder has consumed the whole object.
        compositeInput.endStructure(descriptor)
        // both elements are required
        if (seenMask != 3) throwMissingFieldException(seenMask, 3, descriptor)
        // The !! cannot throw here: a mask of 3 means both locals were assigned from
        // decodeStringElement, which returns a non-null String.
        return IaqPropertyTypesEntity(local0!!, local1!!)
    }
}
