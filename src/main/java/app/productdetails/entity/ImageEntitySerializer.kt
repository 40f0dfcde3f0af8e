/*
 * Reads and writes ImageEntity one element at a time. The descriptor lists three required
 * elements, and childSerializers supplies a nullable String serializer for each of them.
 * deserialize records arrivals in a three-bit mask and rejects input that lacks any element.
 * serialize writes all three in index order, nulls included, so its own output always decodes.
 */
package app.productdetails.entity

import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ImageEntitySerializer : GeneratedSerializer<ImageEntity> {
    /**
     * The element count 3 and the addElement order define indices 0 to 2, and every method below
     * uses those indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.ImageEntity", this, 3).apply {
        addElement("altText", false)
        addElement("imageType", false)
        addElement("url", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = StringSerializer.nullable
        return arrayOf(nullableString, nullableString, nullableString)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    // Deserialize
    override fun deserialize(decoder: Decoder): ImageEntity = decoder.beginStructure(descriptor).run {
        // Bits 0x1, 0x2 and 0x4 stand for altText, imageType and url. A null value still sets its
        // bit, because the mask tracks presence, not content.
        var seen = 0
        var altText: String? = null
        var imageType: String? = null
        var url: String? = null

        var isRun = true
        while (isRun) {
            // Decoding stops at -1, and any index other than 0 to 2 throws UnknownFieldException.
            when (val f = decodeElementIndex(descriptor)) {
                -1 -> { isRun = false }

                0 -> { altText = decodeNullableSerializableElement(descriptor, 0, StringSerializer, altText); seen = seen or 0x1 }
                1 -> { imageType = decodeNullableSerializableElement(descriptor, 1, StringSerializer, imageType); seen = seen or 0x2 }
                2 -> { url = decodeNullableSerializableElement(descriptor, 2, StringSerializer, url); seen = seen or 0x4 }

                else -> throw UnknownFieldException(f)
            }
        }
        endStructure(descriptor)

        // Every element is required, the nullable ones too
        if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
        ImageEntity(altText,imageType,url)
    }

    // Serialize
    override fun serialize(encoder: Encoder, value: ImageEntity)  = encoder.beginStructure(descriptor).run {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.altText)
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.imageType)
        encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.url)
        endStructure(descriptor)
    }
}
