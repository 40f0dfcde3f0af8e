package app.address

import core.codec.Converter
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The [Converter] of [CheckoutAddress] that its serializer holder hands out: the generated
 * serializer, through one shared [instance].
 */
class CheckoutAddressSerializer private constructor() : Converter {
    override fun getDescriptor(): SerialDescriptor = CheckoutAddress.serializer().descriptor

    override fun write(encoder: Encoder, value: Any?) {
        CheckoutAddress.serializer().serialize(encoder, value as CheckoutAddress)
    }

    override fun read(decoder: Decoder): Any = CheckoutAddress.serializer().deserialize(decoder)

    companion object {
        @JvmField
        val instance = CheckoutAddressSerializer()
    }
}
