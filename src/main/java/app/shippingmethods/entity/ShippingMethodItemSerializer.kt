/*
 * Encodes and decodes ShippingMethodItem field by field and hands the nested deliveryCost element
 * to DeliveryCostSerializer. The descriptor fixes six element indices, 0 to 5, and serialize,
 * deserialize and childSerializers must all use them in the same order. deserialize accepts
 * elements in any order the decoder yields and sets one mask bit per element. After the end signal
 * it requires all six bits before it constructs the item. ShippingMethodsResponseSerializer
 * applies this object to each entry of its deliveryModes list.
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
object ShippingMethodItemSerializer : GeneratedSerializer<ShippingMethodItem> {
    /**
     * Every element is registered as non-optional, so description, isPosAvailable, name and
     * priority must appear in the input even though their values may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shippingMethods.data.entity.ShippingMethodItem", ShippingMethodItemSerializer, 6).apply {
        addElement("code", false)
        addElement("deliveryCost", false)
        addElement("description", false)
        addElement("isPosAvailable", false)
        addElement("name", false)
        addElement("priority", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: ShippingMethodItem,
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.code)
        // deliveryCost is non-null, so it uses the plain element call. DeliveryCostSerializer
        // writes the nested object as its own structure.
        output.encodeSerializableElement(descriptor, 1, DeliveryCostSerializer, value.deliveryCost)
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.description,
        )
        output.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isPosAvailable)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.name)
        output.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.priority)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 is DeliveryCostSerializer with no nullable wrapper, which matches the non-null
        // deliveryCost field.
        return arrayOf(String.serializer(), DeliveryCostSerializer, String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ShippingMethodItem {
        val input = decoder.beginStructure(descriptor)
        // seen collects bit 2^n for element n, and all six give 0x3f = 63. An input that lacks
        // name stops at 63 - 16 = 47 and fails the check below.
        var seen = 0
        var code: String? = null
        var deliveryCost: DeliveryCost? = null
        var description: String? = null
        var isPosAvailable: Boolean? = null
        var name: String? = null
        var priority: Int? = null
        var reading = true
        while(reading) {
            val k = input.decodeElementIndex(descriptor)
            when(k) {
                0 -> {
                    code = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The value decoded so far, or null, is passed as the previous value, which a
                    // format may use if the element repeats. Either way the bit is simply set
                    // again.
                    deliveryCost = input.decodeSerializableElement(descriptor, 1, DeliveryCostSerializer, deliveryCost)
                    seen = seen or 2
                }
                2 -> {
                    description = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                    seen = seen or 4
                }
                3 -> {
                    isPosAvailable = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), isPosAvailable)
                    seen = seen or 8
                }
                4 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), name)
                    seen = seen or 0x10
                }
                5 -> {
                    priority = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), priority)
                    seen = seen or 0x20
                }
                -1 -> {
                    reading = false
                }
                else -> throw UnknownFieldException(k)
            }
        }
    input.endStructure(descriptor)
    // All six elements are required, even the nullable ones
    if (63 != (seen and 0x3f)) throwMissingFieldException(seen, 63, descriptor)
    // Both !! operators rely on the mask check, because bits 1 and 2 are set only after code and
    // deliveryCost have received non-null values.
    return ShippingMethodItem(code!!, deliveryCost!!, description, isPosAvailable, name, priority)}
}
