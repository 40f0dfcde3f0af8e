/*
 * Encodes and decodes SafetyInfoEntity by hand as three nullable String elements at indices 0, 1
 * and 2. serialize writes each property through the nullable String serializer in index order.
 * deserialize reads elements in whatever order the decoder reports and marks each index in a
 * bitmask. Unless all three keys appeared, even with null values, it throws MissingFieldException
 * naming the absent ones.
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
object SafetyInfoEntitySerializer : KSerializer<SafetyInfoEntity> {
    /**
     * These indices must match the literal numbers passed in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.SafetyInfoEntity") {
            element<String?>("imageUrl")
            element<String?>("description")
            element<String?>("message")
        }

    override fun serialize(encoder: Encoder, value: SafetyInfoEntity) {
        encoder.encodeStructure(descriptor) {
            // Null values are handed to the format's nullable handling rather than dropped here.
            // When the format writes nulls, this keeps the element available to the presence check
            // in deserialize.
            encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer().nullable,
                value.imageUrl
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer().nullable,
                value.description
            )
            encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer().nullable,
                value.message
            )
        }
    }

    override fun deserialize(decoder: Decoder): SafetyInfoEntity {
        return decoder.decodeStructure(descriptor) {
            var imageUrl: String? = null
            var description: String? = null
            var message: String? = null
            var seen = 0

            // The loop ends only on DECODE_DONE. A repeated key overwrites the earlier value and
            // sets the same bit again.
            loop@ while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> imageUrl =
                        decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    1 -> description =
                        decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    2 -> message =
                        decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
                    else -> throw UnknownFieldException(index)
                }
                seen = seen or (1 shl index)
            }

            // Every element is required, nullable ones included
            if ((seen and 7) != 7) {
                // Example: input with imageUrl and message only gives seen = 5 (binary 101), so
                // the filter keeps index 1 and reports description.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }

            // No requireNotNull is needed because every property is nullable, and a present null
            // stays null.
            SafetyInfoEntity(
                imageUrl = imageUrl,
                description = description,
                message = message
            )
        }
    }
}
