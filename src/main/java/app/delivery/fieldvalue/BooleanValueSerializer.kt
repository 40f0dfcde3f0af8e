/*
 * A hand-written kotlinx.serialization serializer for the boolean field value. It encodes the
 * value as a structure whose single required "value" element holds the boolean, and it reads it
 * back by looping over element indices until the decoder reports the end.
 */
package app.delivery.fieldvalue

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BooleanValueSerializer : GeneratedSerializer<SelleZaFieldValue.BooleanValue> {
    /**
     * This descriptor's one element must stay at index 0 to match the indices used in serialize
     * and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue.BooleanValue",
        generatedSerializer = this,
        elementsCount = 1
    ).let {
        it.addElement(name = "value", isOptional = false)
        it
    }

    override fun serialize(encoder: Encoder, value: SelleZaFieldValue.BooleanValue) {
        val localCat = encoder.beginStructure(descriptor)
        localCat.encodeBooleanElement(descriptor, index = 0, value = value.value)
        localCat.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): SelleZaFieldValue.BooleanValue {
        var isValueItBooleanDecoded = false
        var value = false
        // Bit 0 records whether "value" was read, so a decoded false can be told apart from the
        // default false.
        var seen_parameters = 0b0
        val localCat = decoder.beginStructure(descriptor)
        do {
            // Elements come in whatever order the input gives; if "value" appears twice, the later
            // one wins.
            val index = localCat.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    value = localCat.decodeBooleanElement(descriptor, index = 0)
                    seen_parameters = seen_parameters or 0b1
                }
                -1 -> isValueItBooleanDecoded = true
                else -> throw UnknownFieldException(index)
            }
        } while (!isValueItBooleanDecoded)
        localCat.endStructure(descriptor)
        // The "value" element is required
        if ((seen_parameters and 0b1) != 0b1) {
            // For input {} the loop ends at once with seen_parameters 0, so this throws a
            // missing-field error naming "value". For {"value":true} the bit is set, so the call
            // returns BooleanValue(true).
            throwMissingFieldException(seen_parameters, 0b1, descriptor)
        }
        return SelleZaFieldValue.BooleanValue(value)
    }
}
