/*
 * Encodes and decodes GetShippingMethodsResponseEntity, the outer object. Its deliveryModes list
 * is handled by ListSerializer over ShippingMethodItemSerializer, which in turn uses
 * DeliveryCostSerializer. The list serializer is not built here: it is taken from slot 0 of the
 * entity's companion childSerializers array and cast to its concrete type at each use. The other
 * four elements are nullable primitives handled by built-in serializers. deserialize follows the
 * same pattern as the item and cost serializers: elements arrive in any order, each sets one mask
 * bit, and the object is built only after the end signal with all five bits set.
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
object ShippingMethodsResponseSerializer : GeneratedSerializer<GetShippingMethodsResponseEntity> {
    /**
     * The five elements are non-optional, so every key, deliveryModes included, must be present in
     * the input, though each may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shippingMethods.data.entity.GetShippingMethodsResponseEntity", ShippingMethodsResponseSerializer, 5).apply {
        addElement("deliveryModes", false)
        addElement("parcelWeight", false)
        addElement("remoteArea", false)
        addElement("selectedDeliveryMethodCode", false)
        addElement("skipDeliveryMethodStep", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: GetShippingMethodsResponseEntity,
    ) {
        val output = encoder.beginStructure(descriptor)
        // The companion array is typed KSerializer<*>?, so the cast restores the list type. A null
        // in slot 0 would make this non-null cast throw.
        output.encodeNullableSerializableElement(descriptor, 0, GetShippingMethodsResponseEntity.childSerializers[0] as KSerializer<List<ShippingMethodItem>>, value.deliveryModes,
        )
        output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.parcelWeight)
        output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.remoteArea)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.selectedDeliveryMethodCode)
        output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.skipDeliveryMethodStep)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer is wrapped in nullable here because deliveryModes itself may be
        // null, while the companion slot stores it unwrapped.
        return arrayOf(
            (GetShippingMethodsResponseEntity.childSerializers[0] as KSerializer<List<ShippingMethodItem>>).nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GetShippingMethodsResponseEntity {
        val input = decoder.beginStructure(descriptor)
        // The companion array is read once before the loop, and only slot 0 is used.
        val childSerializers = GetShippingMethodsResponseEntity.childSerializers
        // All five bits give 0x1f = 31. A response missing skipDeliveryMethodStep ends at 15, and
        // 15 and 31 = 15 fails the check below.
        var seen = 0
        var deliveryModes: List<ShippingMethodItem>? = null
        var parcelWeight: Int? = null
        var remoteArea: Boolean? = null
        var selectedDeliveryMethodCode: String? = null
        var skipDeliveryMethodStep: Boolean? = null
        var reading = true
        while (reading) {
            val k = input.decodeElementIndex(descriptor)
            when (k) {
                0 -> {
                    // An empty list in the input decodes to an empty list, not null. Each entry
                    // goes through ShippingMethodItemSerializer and so must carry all six of its
                    // elements.
                    deliveryModes = input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<ShippingMethodItem>>, deliveryModes)
                    seen = seen or 1
                }
                1 -> {
                    parcelWeight = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), parcelWeight)
                    seen = seen or 2
                }

                2 -> {
                    remoteArea = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), remoteArea)
                    seen = seen or 4
                }

                3 -> {
                    selectedDeliveryMethodCode = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), selectedDeliveryMethodCode)
                    seen = seen or 8
                }

                4 -> {
                    skipDeliveryMethodStep = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), skipDeliveryMethodStep)
                    seen = seen or 0x10
                }

                -1 -> {
                    reading = false
                }

                else -> throw UnknownFieldException(k)
            }
        }
        input.endStructure(descriptor)
        // All five elements are required, even the nullable ones
        if (31 != (seen and 0x1f)) throwMissingFieldException(seen, 31, descriptor)
        // Unlike the item and cost serializers, no !! is needed here, since every field of the
        // entity is nullable.
        return GetShippingMethodsResponseEntity(deliveryModes, parcelWeight, remoteArea, selectedDeliveryMethodCode, skipDeliveryMethodStep)
    }
}
