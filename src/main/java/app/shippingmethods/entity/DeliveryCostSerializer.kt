/*
 * Encodes and decodes DeliveryCost field by field for any kotlinx.serialization format. The
 * descriptor, serialize, deserialize and childSerializers all refer to the same four elements by
 * index 0 to 3, so they must change together. deserialize takes elements in whatever order the
 * decoder reports them and tracks each one in a bit mask. It builds the object only after the
 * decoder signals the end and the mask is full. ShippingMethodItemSerializer reuses this object
 * for its nested deliveryCost element.
 */
package app.shippingmethods.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeliveryCostSerializer : GeneratedSerializer<DeliveryCost> {
    /**
     * Passing this object as the owner lets the descriptor get its element descriptors from
     * childSerializers. Every element is non-optional, so formattedValue and priceType must be
     * present in the input even when their value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shippingMethods.data.entity.DeliveryCost", DeliveryCostSerializer, 4).apply {
        addElement("currencyIso", false)
        addElement("formattedValue", false)
        addElement("priceType", false)
        addElement("value", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: DeliveryCost,
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.currencyIso)
        // Nullable fields use the nullable encode call, which hands a null to the format instead
        // of skipping the element.
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.formattedValue)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.priceType)
        output.encodeDoubleElement(descriptor, 3, value.value)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor indices, and the nullable wrappers sit at
        // formattedValue and priceType.
        return arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, Double.serializer())
    }

    override fun deserialize(decoder: Decoder): DeliveryCost {
        val input = decoder.beginStructure(descriptor)
        // Bit 2^n of seen marks element n as read. An input without priceType ends with seen = 1
        // or 2 or 8 = 11, and 11 and 15 = 11 differs from 15, so the check below throws
        // MissingFieldException naming the absent element.
        var seen = 0
        var currencyIso: String? = null
        var formattedValue: String? = null
        var priceType: String? = null
        // 0.0 is only a starting value; input that never sets value is rejected by the mask check.
        var value = 0.0
        var reading = true
        while(reading) {
            val k = input.decodeElementIndex(descriptor)
            when(k) {
                0 -> {
                    currencyIso = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    formattedValue = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), formattedValue)
                    seen = seen or 2
                }
                2 -> {
                    priceType = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), priceType)
                    seen = seen or 4
                }
                3 -> {
                    value = input.decodeDoubleElement(descriptor, 3)
                    seen = seen or 8
                }
                -1 -> {
                    reading = false
                }
                else -> throw UnknownFieldException(k)
            }
        }
    input.endStructure(descriptor)
    // All four elements are required
    if (15 != (seen and 15)) throwMissingFieldException(seen, 15, descriptor)
    // currencyIso!! relies on the mask check, because bit value 1 is set only after a String has
    // been assigned.
    return DeliveryCost(currencyIso!!, formattedValue, priceType, value)}
}
