/*
 * Maps PaymentInfoModel to and from kotlinx.serialization formats through a six-element descriptor
 * in which every value may be null. serialize writes all six elements in index order. deserialize
 * collects them in any order and records each index as a bit in a mask. The mask goes to the
 * model's secondary constructor, which throws a missing-field exception unless all six bits are
 * set, so an element whose value is null must still appear in the input. cartType is handled by
 * CardTypeModelSerializer.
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
object PaymentInfoModelSerializer : GeneratedSerializer<PaymentInfoModel> {
    override val descriptor: SerialDescriptor
    
    init {
        // Indices 0 to 5 follow these calls and are repeated as literals in serialize,
        // childSerializers and deserialize. Each element is non-optional even though every value
        // is nullable.
        val generated = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.order.domain.model.PaymentInfoModel", this, 6)
        generated.addElement("id", false)
        generated.addElement("accountHolderName", false)
        generated.addElement("cartType", false)
        generated.addElement("cardNumber", false)
        generated.addElement("expiryMonth", false)
        generated.addElement("expiryYear", false)
        descriptor = generated
    }
    
    override fun serialize(encoder: Encoder, value: PaymentInfoModel) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Nulls go through the nullable encoder instead of being skipped here, because the reader
        // requires every element's bit.
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.accountHolderName)
        output.encodeNullableSerializableElement(desc, 2, CardTypeModelSerializer, value.cartType)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.cardNumber)
        output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.expiryMonth)
        output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.expiryYear)
        output.endStructure(desc)
    }
    
    /**
     * Every entry is wrapped in nullable, one per element in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer.nullable, CardTypeModelSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }
    
    override fun deserialize(decoder: Decoder): PaymentInfoModel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // One bit per decoded element; checked by the model's constructor.
        var seen: Int = 0
        // Null is both the starting value and a legal decoded value, so only the seen mask tells a
        // missing element from an explicit null.
        var id: String? = null
        var accountHolderName: String? = null
        var cartType: CardTypeModel? = null
        var cardNumber: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    id = input.decodeNullableSerializableElement(desc, 0, String.serializer(), id)
                    seen = seen or 1
                }
                1 -> {
                    accountHolderName = input.decodeNullableSerializableElement(desc, 1, String.serializer(), accountHolderName)
                    seen = seen or 2
                }
                2 -> {
                    // cartType is read with CardTypeModelSerializer, and the earlier value is
                    // handed to the decoder as the previous value if the element repeats.
                    cartType = input.decodeNullableSerializableElement(desc, 2, CardTypeModelSerializer, cartType)
                    seen = seen or 4
                }
                3 -> {
                    cardNumber = input.decodeNullableSerializableElement(desc, 3, String.serializer(), cardNumber)
                    seen = seen or 8
                }
                4 -> {
                    expiryMonth = input.decodeNullableSerializableElement(desc, 4, String.serializer(), expiryMonth)
                    seen = seen or 16
                }
                5 -> {
                    expiryYear = input.decodeNullableSerializableElement(desc, 5, String.serializer(), expiryYear)
                    seen = seen or 32
                }
                else -> {
                    // Indices beyond 5 are rejected, not skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Example: input carrying all six elements with id as null gives seen 63 and a model whose
        // id is null. Leaving id out entirely gives seen 62 and a missing-field exception.
        return PaymentInfoModel(seen, id, accountHolderName, cartType, cardNumber, expiryMonth, expiryYear)
    }
}
