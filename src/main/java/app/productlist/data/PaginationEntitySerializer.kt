/*
 * Converts PaginationEntity to and from a five-element structure of four ints and a nullable sort
 * string. serialize writes elements 0 to 4 in descriptor order. deserialize accepts them in any
 * order, sets one bit per element (1, 2, 4, 8, 16) and then demands the full mask 31. Every
 * element is declared non-optional, sort included, so the input must carry a sort entry even when
 * its value is null.
 */
package app.productlist.data

import app.screens2.CheckoutScreens2
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PaginationEntitySerializer : GeneratedSerializer<PaginationEntity> {
    /**
     * serialize, deserialize and childSerializers all use the indexes 0 to 4 set here, so
     * reordering the addElement calls shifts every one of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.productsList.data.entity.response.PaginationEntity",
            this,
            5,
        ).apply {
            addElement("currentPage", false)
            addElement("pageSize", false)
            addElement("sort", false)
            addElement("totalPages", false)
            addElement("totalResults", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY


    override fun serialize(encoder: Encoder, value: PaginationEntity) =
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, 0, value.currentPage)
            encodeIntElement(descriptor, 1, value.pageSize)
            // sort goes through the nullable path, so a null value is written as an explicit null
            // rather than left out.
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.sort)
            encodeIntElement(descriptor, 3, value.totalPages)
            encodeIntElement(descriptor, 4, value.totalResults)
            endStructure(descriptor)
        }

    /**
     * The sort slot wraps StringSerializer with CheckoutScreens2.makeNullable to match the String?
     * field, and the other four slots are plain ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        CheckoutScreens2.makeNullable(StringSerializer),
        IntSerializer,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): PaginationEntity {
        var bitMask = 0

        // These zero starting values never reach the result unless their element was decoded,
        // because the mask check below rejects input that leaves any of them unset.
        var currentPage = 0
        var pageSize = 0
        var sort: String? = null
        var totalPages = 0
        var totalResults = 0

        decoder.beginStructure(descriptor).run {
            var hasNext = true

            while (hasNext) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> hasNext = false
                    0 -> {
                        currentPage = decodeIntElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        pageSize = decodeIntElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        // An explicit null decodes to null and still sets bit 4, which is what
                        // tells a present null sort apart from an absent one.
                        sort = decodeNullableSerializableElement(descriptor, 2, StringSerializer, sort)
                        bitMask = bitMask or 4
                    }

                    3 -> {
                        totalPages = decodeIntElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        totalResults = decodeIntElement(descriptor, 4)
                        bitMask = bitMask or 16
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // All five fields are required.
        if ((bitMask and 31) != 31) {
            // If the input lacks only totalResults the mask is 1+2+4+8 = 15, which is not 31, so
            // the call reports totalResults.
            throwMissingFieldException(bitMask, 31, descriptor)
        }

        // No assertions are needed here, because once the mask check has passed the ints and the
        // nullable sort hold decoded values.
        return PaginationEntity(currentPage, pageSize, sort, totalPages, totalResults)
    }
}
