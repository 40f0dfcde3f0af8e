/*
 * Converts DimensionsEntity to and from kotlinx.serialization formats one element at a time. The
 * descriptor names six elements, and childSerializers gives each element's serializer in the same
 * index order. deserialize reads elements in whatever order the decoder reports them and records
 * which ones arrived in a bit mask. serialize writes all six in index order. Decoding fails unless
 * every element is present, even when its value is null, and serialize always writes every
 * element, so its output passes that check.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object DimensionsEntitySerializer : GeneratedSerializer<DimensionsEntity> {
    /**
     * The count 6 and the order of the addElement calls fix each element's index. The second
     * argument false marks each element as not optional, and the mask check in deserialize
     * enforces that.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.DimensionsEntity", this, 6).apply {
        addElement("weight", false)
        addElement("width", false)
        addElement("height", false)
        addElement("length", false)
        addElement("depth", false)
        addElement("color", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable Int serializer serves indices 0 to 4. The array order must match the
        // addElement order, because the descriptor built with this object takes element
        // descriptors from it by index.
        val nullableInt = IntSerializer.nullable
        return arrayOf(nullableInt, nullableInt, nullableInt, nullableInt, nullableInt, StringSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    // Deserialize
    override fun deserialize(decoder: Decoder): DimensionsEntity = decoder.beginStructure(descriptor).run {
        // Bit i records that element i was read: 0x1 is weight, 0x2 is width, and so on up to 0x20
        // for color. A repeated element sets its bit again and passes the earlier value as
        // previousValue, so repeats raise no error.
        var seen = 0
        var weight: Int? = null
        var width: Int? = null
        var height: Int? = null
        var length: Int? = null
        var depth: Int? = null
        var color: String? = null

        var isRun = true
        while (isRun) {
            // -1 marks the end of the structure, and any other value outside 0 to 5 stops decoding
            // with UnknownFieldException.
            when (val f = decodeElementIndex(descriptor)) {
                -1 -> { isRun = false }

                0 -> { weight = decodeNullableSerializableElement(descriptor, 0, IntSerializer, weight); seen = seen or 0x1 }
                1 -> { width = decodeNullableSerializableElement(descriptor, 1, IntSerializer, width); seen = seen or 0x2 }
                2 -> { height = decodeNullableSerializableElement(descriptor, 2, IntSerializer, height); seen = seen or 0x4 }
                3 -> { length = decodeNullableSerializableElement(descriptor, 3, IntSerializer, length); seen = seen or 0x8 }
                4 -> { depth = decodeNullableSerializableElement(descriptor, 4, IntSerializer, depth); seen = seen or 0x10 }
                5 -> { color = decodeNullableSerializableElement(descriptor, 5, StringSerializer, color); seen = seen or 0x20 }

                else -> throw UnknownFieldException(f)
            }
        }
        endStructure(descriptor)

        // Every element is required, the nullable ones too
        if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
        DimensionsEntity(weight,width,height,length,depth,color)
    }

    // Serialize
    override fun serialize(encoder: Encoder, value: DimensionsEntity)  = encoder.beginStructure(descriptor).run {
        // A null value is still written through the nullable encoder, so the element appears in
        // the output and deserialize sets its bit.
        encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.weight)
        encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.width)
        encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.height)
        encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.length)
        encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.depth)
        encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.color)
        endStructure(descriptor)
    }
}
