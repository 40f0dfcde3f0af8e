/*
 * Encodes and decodes SpecificationDocumentEntity by hand as ten nullable String elements. The
 * descriptor assigns indices 0 to 9, and serialize and deserialize repeat those numbers literally
 * for each property. The three lists must therefore stay aligned whenever an element is added,
 * removed or reordered. serialize writes every property in index order through the nullable String
 * serializer. deserialize accepts keys in any order, tracks arrivals in a ten-bit mask, and fails
 * with MissingFieldException listing the absent names unless all ten keys were seen.
 */
package app.productdetails.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalSerializationApi::class)
object SpecificationDocumentEntitySerializer : KSerializer<SpecificationDocumentEntity> {
    /**
     * The descriptor also drives the missing-field report: elementsCount bounds the scan and
     * getElementName supplies the names, so edits here change that message.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.SpecificationDocumentEntity") {
            element<String?>("code")
            element<String?>("catalogId")
            element<String?>("catalogVersion")
            element<String?>("mime")
            element<String?>("altText")
            element<String?>("description")
            element<String?>("url")
            element<String?>("downloadUrl")
            element<String?>("label")
            element<String?>("labelKey")
        }

    override fun serialize(encoder: Encoder, value: SpecificationDocumentEntity) {
        encoder.encodeStructure(descriptor) {
            // Each call passes its value, null or not, to the format's nullable handling in index
            // order. No element is skipped here, so output from this method carries all ten keys
            // whenever the format writes nulls.
            encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer().nullable,
                value.code
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer().nullable,
                value.catalogId
            )
            encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer().nullable,
                value.catalogVersion
            )
            encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer().nullable,
                value.mime
            )
            encodeNullableSerializableElement(
                descriptor, 4, String.serializer().nullable, value.altText
            )
            encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer().nullable,
                value.description
            )
            encodeNullableSerializableElement(
                descriptor, 6, String.serializer().nullable, value.url
            )
            encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer().nullable,
                value.downloadUrl
            )
            encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer().nullable,
                value.label
            )
            encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer().nullable,
                value.labelKey
            )
        }
    }

    /**
     * This decoder has the same shape as the other two in this package: one local per element
     * starting at null, filled by index, then checked for presence before construction.
     */
    override fun deserialize(decoder: Decoder): SpecificationDocumentEntity {
        return decoder.decodeStructure(descriptor) {
            var code: String? = null
            var catalogId: String? = null
            var catalogVersion: String? = null
            var mime: String? = null
            var altText: String? = null
            var description: String? = null
            var url: String? = null
            var downloadUrl: String? = null
            var label: String? = null
            var labelKey: String? = null
            // seen collects one bit per decoded index, bit i for element i, so a fully read object
            // ends at 0x3ff (ten ones).
            var seen = 0

            loop@ while (true) {
                // Indices arrive in the order the format reads them. Each branch stores its value
                // regardless of earlier ones, so a duplicate key keeps the last value.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> code =
                        decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    1 -> catalogId =
                        decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    2 -> catalogVersion =
                        decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
                    3 -> mime =
                        decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
                    4 -> altText =
                        decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable)
                    5 -> description =
                        decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable)
                    6 -> url =
                        decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable)
                    7 -> downloadUrl =
                        decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable)
                    8 -> label =
                        decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable)
                    9 -> labelKey =
                        decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable)
                    else -> throw UnknownFieldException(index)
                }
                // This line is reached only for indices 0 to 9, since DECODE_DONE leaves the loop
                // and other indices throw, so the shift never goes past bit 9.
                seen = seen or (1 shl index)
            }

            // Every element is required, nullable ones included
            if ((seen and 0x3ff) != 0x3ff) {
                // Example: input holding only code and url sets bits 0 and 6, giving seen = 0x41,
                // so the scan over indices 0 to 9 reports the other eight names in descriptor
                // order.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }

            // All ten locals are nullable and passed as they are, so a key present with null
            // yields a null property rather than any default.
            SpecificationDocumentEntity(
                code = code,
                catalogId = catalogId,
                catalogVersion = catalogVersion,
                mime = mime,
                altText = altText,
                description = description,
                url = url,
                downloadUrl = downloadUrl,
                label = label,
                labelKey = labelKey
            )
        }
    }
}
