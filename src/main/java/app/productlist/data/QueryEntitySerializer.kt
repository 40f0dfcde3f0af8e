/*
 * Converts QueryEntity to and from a structure with one required string element named value.
 * serialize writes that single string. deserialize loops until the decoder signals the end,
 * keeping the last value seen and a flag bit, and fails if the element never appeared.
 * CurrentQueryEntitySerializer uses this object for its query element.
 */
package app.productlist.data

import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object QueryEntitySerializer : GeneratedSerializer<QueryEntity> {
    /**
     * The single element sits at index 0, which is the index both serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.productsList.data.entity.response.QueryEntity",
            this,
            1,
        ).apply {
            addElement("value", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: QueryEntity) =
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.value)
            endStructure(descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): QueryEntity {
        var bitMask = 0
        var value: String? = null

        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        value = decodeStringElement(descriptor, 0)
                        // Assigning 1 instead of or-ing works because bit 1 is the only bit this
                        // mask uses, and a repeated value element simply overwrites value.
                        bitMask = 1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // The single field is required.
        if ((bitMask and 1) != 1) {
            // An empty structure leaves the mask at 0, and 0 and 1 is 0, so decoding fails here
            // rather than at value!!.
            throwMissingFieldException(bitMask, 1, descriptor)
        }

        return QueryEntity(value!!)
    }
}
