/*
 * Reads and writes PriceEntity with two required elements: a nullable formatted string at index 0
 * and a non-null Double at index 1. deserialize gathers them in any order, tracks them with a
 * two-bit presence mask and builds the entity only when both have arrived. serialize writes both
 * in index order.
 */
package app.productdetails.entity

import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PriceEntitySerializer : GeneratedSerializer<PriceEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.PriceEntity", this, 2).apply {
        addElement("formattedValue", false)
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = StringSerializer.nullable
        // The Double slot is not wrapped in nullable, which matches the non-null value property
        // and the decodeDoubleElement call.
        return arrayOf(nullableString, DoubleSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    // Deserialize
    override fun deserialize(decoder: Decoder): PriceEntity = decoder.beginStructure(descriptor).run {
        var seen = 0
        var formattedValue: String? = null
        // 0.0 only satisfies Kotlin's definite-assignment rule. If element 1 never arrives, bit
        // 0x2 stays clear and the check below throws, so the placeholder never reaches the
        // constructor.
        var value: Double = 0.0

        var isRun = true
        while (isRun) {
            when (val f = decodeElementIndex(descriptor)) {
                -1 -> { isRun = false }

                0 -> { formattedValue = decodeNullableSerializableElement(descriptor, 0, StringSerializer, formattedValue); seen = seen or 0x1 }
                1 -> { value = decodeDoubleElement(descriptor, 1); seen = seen or 0x2 }

                else -> throw UnknownFieldException(f)
            }
        }
        endStructure(descriptor)

        // Every element is required, the nullable one too
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        PriceEntity(formattedValue,value)
    }

    // Serialize
    override fun serialize(encoder: Encoder, value: PriceEntity)  = encoder.beginStructure(descriptor).run {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.formattedValue)
        encodeDoubleElement(descriptor, 1, value.value)
        endStructure(descriptor)
    }
}
