/*
 * Encodes and decodes PriceModel through a six-element descriptor of three strings, a Double and
 * two Ints. serialize writes the properties in descriptor index order with primitive element
 * encoders. deserialize reads elements in whatever order the decoder returns them and records each
 * index as a bit in a mask. It passes that mask, with the collected values, to PriceModel's
 * mask-taking constructor. OrderEntryModelSerializer uses this object for its basePrice and
 * totalPrice elements.
 */
package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PriceModelSerializer : GeneratedSerializer<PriceModel> {
    override val descriptor: SerialDescriptor
    
    init {
        // Element order sets indices 0 to 5 (currencyIso, value, priceType, formattedValue,
        // minQuantity, maxQuantity), and serialize, childSerializers and deserialize repeat these
        // as literals; all six are non-optional.
        val generated = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.order.domain.model.PriceModel", this, 6)
        generated.addElement("currencyIso", false)
        generated.addElement("value", false)
        generated.addElement("priceType", false)
        generated.addElement("formattedValue", false)
        generated.addElement("minQuantity", false)
        generated.addElement("maxQuantity", false)
        descriptor = generated
    }
    
    override fun serialize(encoder: Encoder, value: PriceModel) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.currencyIso)
        // value is written as a Double and formattedValue as a separate string; each is encoded as
        // given.
        output.encodeDoubleElement(desc, 1, value.value)
        output.encodeStringElement(desc, 2, value.priceType)
        output.encodeStringElement(desc, 3, value.formattedValue)
        output.encodeIntElement(desc, 4, value.minQuantity)
        output.encodeIntElement(desc, 5, value.maxQuantity)
        output.endStructure(desc)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // No entry is wrapped in nullable, and every element is decoded below with a non-null
        // primitive reader.
        return arrayOf<KSerializer<*>>(stringSerializer, Double.serializer(), stringSerializer, stringSerializer, Int.serializer(), Int.serializer())
    }
    
    override fun deserialize(decoder: Decoder): PriceModel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // One bit per decoded element; checked by the model's constructor.
        var seen: Int = 0
        // The null strings and zero numbers are only placeholders until their element is read.
        // Whether an element arrived is recorded in seen, not inferred from these values, since 0
        // and 0.0 can be real decoded values.
        var currencyIso: String? = null
        var value: Double = 0.0
        var priceType: String? = null
        var formattedValue: String? = null
        var minQuantity: Int = 0
        var maxQuantity: Int = 0
        var reading = true
        while (reading) {
            // -1 ends the loop, indices above 5 throw UnknownFieldException, and a repeated index
            // overwrites the earlier value.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    currencyIso = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    value = input.decodeDoubleElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    priceType = input.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    formattedValue = input.decodeStringElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    minQuantity = input.decodeIntElement(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    maxQuantity = input.decodeIntElement(desc, 5)
                    seen = seen or 32
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Example: input with all six elements gives seen = 1 + 2 + 4 + 8 + 16 + 32 = 63, while
        // input lacking maxQuantity gives 31.
        return PriceModel(seen, currencyIso, value, priceType, formattedValue, minQuantity, maxQuantity)
    }
}
