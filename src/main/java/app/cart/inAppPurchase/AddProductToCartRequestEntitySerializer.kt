/*
 * Serializer for the add-to-cart request, written in the shape of plugin-generated
 * kotlinx.serialization code. The descriptor declares two required elements, quantity at index 0
 * and product at index 1, and serialize and deserialize use those same indices. Both directions
 * hand the product element to ProductToAddEntitySerializer. Decoding accepts elements in whatever
 * order the decoder yields them, records each one in a bit mask, and builds the entity only once
 * both bits are set.
 */
package app.cart.inAppPurchase

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddProductToCartRequestEntitySerializer : GeneratedSerializer<AddProductToCartRequestEntity> {
    /**
     * The serial name is a fixed literal, so moving or renaming the Kotlin class does not change
     * it; the element count of 2 must match the addElement calls below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.request.AddProductToCartRequestEntity",
            this,
            2,
        ).also { d ->
            d.addElement("quantity", isOptional = false)
            d.addElement("product", isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: AddProductToCartRequestEntity,
    ) {
        val d = descriptor
        val output = encoder.beginStructure(d)
        output.encodeIntElement(descriptor = d, index = 0, value = value.quantity)
        output.encodeSerializableElement(descriptor = d, index = 1, serializer = ProductToAddEntitySerializer, value = value.product)
        output.endStructure(d)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), ProductToAddEntitySerializer)

    override fun deserialize(decoder: Decoder): AddProductToCartRequestEntity {
        val d = descriptor
        val input = decoder.beginStructure(d)
        // Bit mask of the elements that were read: 1 = quantity, 2 = product
        var seenFields = 0
        // 0 is only a placeholder: a missing quantity is rejected by the mask check below rather
        // than defaulting to 0.
        var _quantity = 0
        var _product: ProductToAddEntity? = null
        var doContinue = true
        while (doContinue) {
            when (val i = input.decodeElementIndex(d)) {
                -1 -> doContinue = false
                0 -> {
                    _quantity = input.decodeIntElement(descriptor = d, index = 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // If product appears twice, the earlier decoded value is passed as
                    // previousValue, while a repeated quantity simply overwrites the earlier one.
                    _product = input.decodeSerializableElement(
                        descriptor = d,
                        index = 1,
                        deserializer = ProductToAddEntitySerializer,
                        previousValue = _product
                    )
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(d)
        // Example: input with only quantity leaves seenFields at 1, and 1 and 3 is 1, not 3, so
        // the missing-field exception reports product.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, d)
        }
        return AddProductToCartRequestEntity(
            quantity = _quantity,
            product = _product!!,
        )
    }
}
