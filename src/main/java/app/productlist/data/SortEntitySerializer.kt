/*
 * Converts SortEntity to and from a three-element structure of two strings and a boolean, and it
 * serves as the element serializer for the sorts list in SearchResultEntity. serialize writes
 * code, name and selected in index order. deserialize accepts them in any order, marks bits 1, 2
 * and 4, and requires all three. Unexpected indexes from the decoder are rejected with
 * UnknownFieldException rather than skipped.
 */
package app.productlist.data

import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SortEntitySerializer : GeneratedSerializer<SortEntity> {
    /**
     * The indexes 0 for code, 1 for name and 2 for selected are shared by every method below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.productsList.data.entity.response.SortEntity",
            this,
            3,
        ).apply {
            addElement("code", false)
            addElement("name", false)
            addElement("selected", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY


    override fun serialize(encoder: Encoder, value: SortEntity) =
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.code)
            encodeStringElement(descriptor, 1, value.name)
            encodeBooleanElement(descriptor, 2, value.selected)
            endStructure(descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): SortEntity {
        var bitMask = 0

        var code: String? = null
        var name: String? = null
        // selected starts as false, but bit 4 must still be set, so a missing selected is an error
        // rather than an implicit false.
        var selected = false

        decoder.beginStructure(descriptor).run {
            var hasNext = true

            while (hasNext) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> hasNext = false
                    0 -> {
                        code = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        name = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        selected = decodeBooleanElement(descriptor, 2)
                        bitMask = bitMask or 4
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // All three fields are required.
        if ((bitMask and 7) != 7) {
            // Input with code and name but no selected gives a mask of 3, and 3 and 7 is 3, so the
            // call reports selected.
            throwMissingFieldException(bitMask, 7, descriptor)
        }

        // code and name are non-null once the mask check has passed, so the assertions hold.
        return SortEntity(code!!, name!!, selected)
    }
}
