/*
 * Writes a CountryModel as a structure of two string elements and reads it back. The descriptor
 * fixes their order, isocode at index 0 and name at index 1, and serialize, deserialize and
 * childSerializers all use those indices. Reading takes elements in whatever order the decoder
 * gives them and notes each one in a bit mask. When the input ends, it fails unless both were
 * seen.
 */
package app.order.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer of [CountryModel] (the country of an order address, written nested by
 * [AddressModelSerializer]): two required string elements, isocode at index 0 and name at index 1.
 */
object CountryModelSerializer : GeneratedSerializer<CountryModel> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.inAppPurchase.order.domain.model.CountryModel", this, 2
    ).apply {
        addElement("isocode", false); addElement("name", false)
    }

    override fun serialize(encoder: Encoder, value: CountryModel) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.isocode); encodeStringElement(descriptor, 1, value.name)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Both elements are required: a payload missing either fails with a missing field error.
     */
    override fun deserialize(decoder: Decoder): CountryModel {
        decoder.beginStructure(descriptor).run {
            var seenMask = 0; var isocode: String? = null; var name: String? = null
            while (true) {
                // An index of -1 means the decoder has no elements left.
                when (val idx = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> { isocode = decodeStringElement(descriptor, 0); seenMask = seenMask or 1 }
                    1 -> { name = decodeStringElement(descriptor, 1); seenMask = seenMask or 2 }
                    else -> throw UnknownFieldException(idx)
                }
            }
            endStructure(descriptor)
            // Bit 1 marks isocode and bit 2 marks name. Input with only isocode gives a mask of 1,
            // and 1 and 3 is 1, not 3, so this throws and names the missing field.
            if (3 != (seenMask and 3)) {
                throwMissingFieldException(seenMask, 3, descriptor)
            }
            // These casts cannot fail, because the mask check has proven that both fields were
            // set.
            return CountryModel(isocode as String, name as String)
        }
    }

    /**
     * The order here must match the element indices in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
