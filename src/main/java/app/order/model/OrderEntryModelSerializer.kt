/*
 * Converts OrderEntryModel to and from any kotlinx.serialization format by hand, using a
 * five-element descriptor whose element indices link the three methods. serialize writes the
 * elements in index order. deserialize reads them in whatever order the decoder reports and
 * records each index in a bit mask. That mask goes to the model's secondary constructor, which
 * throws a missing-field exception unless all five bits are set. The price and product elements
 * are handed to PriceModelSerializer and ProductModelSerializer.
 */
package app.order.model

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

@OptIn(InternalSerializationApi::class)
object OrderEntryModelSerializer : GeneratedSerializer<OrderEntryModel> {
    override val descriptor: SerialDescriptor
    
    /**
     * Indices follow addElement order, 0 to 4, and serialize, childSerializers and deserialize all
     * repeat these numbers as literals, so reordering or inserting an element here means updating
     * all three. Every element is marked non-optional, so none may be left out of the input.
     */
    init {
        val generated = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.order.domain.model.OrderEntryModel", this, 5)
        generated.addElement("entryNumber", false)
        generated.addElement("quantity", false)
        generated.addElement("basePrice", false)
        generated.addElement("totalPrice", false)
        generated.addElement("product", false)
        descriptor = generated
    }
    
    override fun serialize(encoder: Encoder, value: OrderEntryModel) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeIntElement(desc, 0, value.entryNumber)
        output.encodeIntElement(desc, 1, value.quantity)
        // basePrice may be null and goes through the nullable encoder instead of being skipped,
        // because the reader needs its bit set.
        output.encodeNullableSerializableElement(desc, 2, PriceModelSerializer, value.basePrice)
        output.encodeSerializableElement(desc, 3, PriceModelSerializer, value.totalPrice)
        output.encodeSerializableElement(desc, 4, ProductModelSerializer, value.product)
        output.endStructure(desc)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per element in index order; only basePrice is wrapped in nullable,
        // matching its nullable property.
        return arrayOf<KSerializer<*>>(Int.serializer(), Int.serializer(), PriceModelSerializer.nullable, PriceModelSerializer, ProductModelSerializer)
    }
    
    override fun deserialize(decoder: Decoder): OrderEntryModel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // One bit per decoded element; checked by the model's constructor.
        var seen: Int = 0
        // The zero and null starting values are only placeholders: if an element never arrives,
        // its bit stays clear and the constructor throws before they are used.
        var entryNumber: Int = 0
        var quantity: Int = 0
        var basePrice: PriceModel? = null
        var totalPrice: PriceModel? = null
        var product: ProductModel? = null
        var reading = true
        while (reading) {
            // Elements may come in any order, and -1 ends the structure; if an index repeats, the
            // later value replaces the earlier one and the bit is set again.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    entryNumber = input.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    quantity = input.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    basePrice = input.decodeNullableSerializableElement(desc, 2, PriceModelSerializer, basePrice)
                    seen = seen or 4
                }
                3 -> {
                    // The earlier value is passed in as the previous value, which the decoder
                    // receives when the same element appears twice.
                    totalPrice = input.decodeSerializableElement(desc, 3, PriceModelSerializer, totalPrice)
                    seen = seen or 8
                }
                4 -> {
                    product = input.decodeSerializableElement(desc, 4, ProductModelSerializer, product)
                    seen = seen or 16
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Example: input lacking quantity leaves seen at 1 + 4 + 8 + 16 = 29, and 29 and 31 is 29,
        // not 31, so decoding fails instead of returning quantity 0.
        return OrderEntryModel(seen, entryNumber, quantity, basePrice, totalPrice, product)
    }
}
