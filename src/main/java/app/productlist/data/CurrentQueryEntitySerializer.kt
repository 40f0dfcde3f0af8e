/*
 * Converts CurrentQueryEntity to and from a two-element structure. The query element is handed to
 * QueryEntitySerializer, and url is a plain string. serialize writes element 0 and then element 1.
 * deserialize reads the elements in whatever order the decoder reports them and records each one
 * in a bit mask. Both elements are declared non-optional, and deserialize enforces this after its
 * loop.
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

object CurrentQueryEntitySerializer : GeneratedSerializer<CurrentQueryEntity> {
    /**
     * The addElement order fixes the indexes (query 0, url 1), and serialize, deserialize and
     * childSerializers all rely on those indexes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.productsList.data.entity.response.CurrentQueryEntity",
            this,
            2,
        ).apply {
            addElement("query", false)
            addElement("url", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY


    override fun serialize(encoder: Encoder, value: CurrentQueryEntity) =
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, QueryEntitySerializer, value.query)
            encodeStringElement(descriptor, 1, value.url)
            endStructure(descriptor)
        }

    /**
     * Slots follow the descriptor order: QueryEntitySerializer at 0 and StringSerializer at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(QueryEntitySerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): CurrentQueryEntity {
        var bitMask = 0

        var query: QueryEntity? = null
        var url: String? = null

        decoder.beginStructure(descriptor).run {
            var hasNext = true

            while (hasNext) {
                // decodeElementIndex returns -1 once the structure has no more elements, and any
                // index above 1 raises UnknownFieldException carrying that index.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> hasNext = false
                    0 -> {
                        // The query decoded so far is passed in as the previous value, so a
                        // repeated query element ends with the later one.
                        query = decodeSerializableElement(descriptor, 0, QueryEntitySerializer, query)
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        url = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // Both fields are required.
        if ((bitMask and 3) != 3) {
            // If only url was seen the mask is 2, and 2 and 3 is 2, not 3, so the call reports
            // query as missing.
            throwMissingFieldException(bitMask, 3, descriptor)
        }

        // The mask check ensures both vars were assigned, so the non-null assertions hold here.
        return CurrentQueryEntity(query!!, url!!)
    }
}
