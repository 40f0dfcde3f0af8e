package app.serialization.companions

import core.codec.Converter
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The [Converter] of [AddressEntity] that its serializer holder hands out: the generated serializer. */
object AddressEntitySerializer : Converter {
    override fun getDescriptor(): SerialDescriptor = AddressEntity.serializer().descriptor

    override fun write(encoder: Encoder, value: Any?) {
        AddressEntity.serializer().serialize(encoder, value as AddressEntity)
    }

    override fun read(decoder: Decoder): Any = AddressEntity.serializer().deserialize(decoder)
}

/** The [Converter] of [CheckoutAddressRequest] that its serializer holder hands out: the generated serializer. */
object CheckoutAddressRequestSerializer : Converter {
    override fun getDescriptor(): SerialDescriptor = CheckoutAddressRequest.serializer().descriptor

    override fun write(encoder: Encoder, value: Any?) {
        CheckoutAddressRequest.serializer().serialize(encoder, value as CheckoutAddressRequest)
    }

    override fun read(decoder: Decoder): Any = CheckoutAddressRequest.serializer().deserialize(decoder)
}
