/*
 * Converts SearchResultEntity to and from a nine-element structure. The nested objects are handed
 * to CurrentQueryEntitySerializer and PaginationEntitySerializer, and the two lists go to the
 * serializers stored in SearchResultEntity.childSerializers. serialize writes elements 0 to 8 in
 * order but may leave out products when it equals its empty default. deserialize takes the
 * elements in any order, sets bit 1 shl index for each one, and requires every bit except the
 * products bit. An absent products becomes an empty list, so both directions agree on that
 * default. The indexes in this object, the descriptor and the companion array must stay in step.
 */
package app.productlist.data

import app.productdetails.entity.ProductDetailsResponseEntity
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

object SearchResultEntitySerializer : GeneratedSerializer<SearchResultEntity> {
    /**
     * Only products is marked optional (true), which matches its constructor default and its
     * absence from the required mask 479.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.productsList.data.entity.response.SearchResultEntity",
            this,
            9,
        ).apply {
            addElement("currentQuery", false)
            addElement("freeTextSearch", false)
            addElement("isLevel2Category", false)
            addElement("isReplacementPart", false)
            addElement("pagination", false)
            addElement("products", true)
            addElement("showPNC", false)
            addElement("showVaccum", false)
            addElement("sorts", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY


    override fun serialize(encoder: Encoder, value: SearchResultEntity) =
        encoder.beginStructure(descriptor).run {
            // Takes the list serializers from the companion so that serialize, deserialize and
            // childSerializers use the same instances for slots 5 and 8.
            val fieldTypes = SearchResultEntity.childSerializers
            encodeSerializableElement(descriptor, 0, CurrentQueryEntitySerializer, value.currentQuery)
            encodeStringElement(descriptor, 1, value.freeTextSearch)
            encodeBooleanElement(descriptor, 2, value.isLevel2Category)
            encodeBooleanElement(descriptor, 3, value.isReplacementPart)
            encodeSerializableElement(descriptor, 4, PaginationEntitySerializer, value.pagination)

            // products is skipped while it holds its empty default, unless the encoder wants it written
            if (shouldEncodeElementDefault(descriptor, 5) || value.products != emptyList<ProductDetailsResponseEntity>()) {
                // The test uses list equality, so any empty products list counts as the default
                // and is skipped. The cast is needed because the companion array holds
                // star-projected serializers.
                encodeSerializableElement(
                    descriptor,
                    5,
                    fieldTypes[5] as KSerializer<List<ProductDetailsResponseEntity>>,
                    value.products,
                )
            }

            encodeBooleanElement(descriptor, 6, value.showPNC)
            encodeBooleanElement(descriptor, 7, value.showVaccum)
            // sorts has no default, so it is written every time, even when the list is empty.
            encodeSerializableElement(descriptor, 8, fieldTypes[8] as KSerializer<List<SortEntity>>, value.sorts)
            endStructure(descriptor)
        }

    /**
     * Slots 5 and 8 come from the companion and are forced non-null, which holds only while those
     * companion entries are set.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldTypes = SearchResultEntity.childSerializers
        return arrayOf(
            CurrentQueryEntitySerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            PaginationEntitySerializer,
            fieldTypes[5]!!,
            BooleanSerializer,
            BooleanSerializer,
            fieldTypes[8]!!,
        )
    }

    override fun deserialize(decoder: Decoder): SearchResultEntity {
        var bitMask = 0

        var currentQuery: CurrentQueryEntity? = null
        var freeTextSearch: String? = null
        // These false starting values never reach the result unless their element was decoded,
        // because bits 4, 8, 64 and 128 are all required.
        var isLevel2Category = false
        var isReplacementPart = false
        var pagination: PaginationEntity? = null
        // products stays null when its element is absent, and the constructor call at the end
        // turns that into an empty list.
        var products: List<ProductDetailsResponseEntity>? = null
        var showPNC = false
        var showVaccum = false
        var sorts: List<SortEntity>? = null

        decoder.beginStructure(descriptor).run {
            val fieldTypes = SearchResultEntity.childSerializers
            var hasNext = true

            while (hasNext) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> hasNext = false
                    0 -> {
                        currentQuery =
                            decodeSerializableElement(descriptor, 0, CurrentQueryEntitySerializer, currentQuery)
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        freeTextSearch = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        isLevel2Category = decodeBooleanElement(descriptor, 2)
                        bitMask = bitMask or 4
                    }

                    3 -> {
                        isReplacementPart = decodeBooleanElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        pagination = decodeSerializableElement(descriptor, 4, PaginationEntitySerializer, pagination)
                        bitMask = bitMask or 16
                    }

                    5 -> {
                        products = decodeSerializableElement(
                            descriptor,
                            5,
                            fieldTypes[5] as KSerializer<List<ProductDetailsResponseEntity>>,
                            products,
                        )
                        // Bit 32 is recorded for products, but it is not part of the required
                        // mask.
                        bitMask = bitMask or 32
                    }

                    6 -> {
                        showPNC = decodeBooleanElement(descriptor, 6)
                        bitMask = bitMask or 64
                    }

                    7 -> {
                        showVaccum = decodeBooleanElement(descriptor, 7)
                        bitMask = bitMask or 128
                    }

                    8 -> {
                        sorts = decodeSerializableElement(
                            descriptor,
                            8,
                            fieldTypes[8] as KSerializer<List<SortEntity>>,
                            sorts,
                        )
                        bitMask = bitMask or 256
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // Every field except products is required.
        if ((bitMask and 479) != 479) {
            // 479 is 511 with bit 32 cleared: 1+2+4+8+16+64+128+256. Input that lacks only sorts
            // gives a mask of 223, and 223 and 479 is 223, so the call reports sorts.
            throwMissingFieldException(bitMask, 479, descriptor)
        }

        // The mask check makes the !! assertions on currentQuery, freeTextSearch, pagination and
        // sorts hold, while a missing products falls back to an empty list.
        return SearchResultEntity(
            currentQuery!!, freeTextSearch!!, isLevel2Category, isReplacementPart,
            pagination!!, products ?: emptyList(), showPNC, showVaccum, sorts!!
        )
    }
}
