/*
 * Serializer for the single-field product reference, following the same pattern as the add-to-cart
 * request serializer, which delegates its product element here. The descriptor declares one
 * required string element, code, at index 0. Serialize writes that element. Deserialize reads
 * elements until the decoder signals the end and rejects any other index.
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
object ProductToAddEntitySerializer : GeneratedSerializer<ProductToAddEntity> {
    /**
     * The serial name is a fixed literal, and the count 1 must match the single addElement call.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.request.ProductToAddEntity",
            this,
            1,
        ).also { d ->
            d.addElement("code", isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ProductToAddEntity,
    ) {
        val d = descriptor
        val output = encoder.beginStructure(d)
        output.encodeStringElement(descriptor = d, index = 0, value = value.code)
        output.endStructure(d)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ProductToAddEntity {
        val d = descriptor
        val input = decoder.beginStructure(d)
        // Bit mask of the elements that were read: 1 = code
        var seenFields = 0
        var _code: String? = null
        var doContinue = true
        while (doContinue) {
            when (val i = input.decodeElementIndex(d)) {
                -1 -> doContinue = false
                0 -> {
                    _code = input.decodeStringElement(descriptor = d, index = 0)
                    // Assigning 1 rather than or-ing is enough because there is only one bit; a
                    // repeated code keeps the last value read.
                    seenFields = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(d)
        // An input with no code element leaves seenFields at 0, so this throws a missing-field
        // error for code instead of returning a product.
        if ((seenFields and 1) != 1) {
            throwMissingFieldException(seenFields, 1, d)
        }
        return ProductToAddEntity(
            code = _code!!,
        )
    }
}
