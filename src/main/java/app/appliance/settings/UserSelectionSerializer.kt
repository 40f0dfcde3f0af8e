package app.appliance.settings

import core.codec.Converter
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The [Converter] of [UserSelection] that its serializer holder hands out: the generated serializer. */
object UserSelectionSerializer : Converter {
    override fun getDescriptor(): SerialDescriptor = UserSelection.serializer().descriptor

    override fun write(encoder: Encoder, value: Any?) {
        UserSelection.serializer().serialize(encoder, value as UserSelection)
    }

    override fun read(decoder: Decoder): Any = UserSelection.serializer().deserialize(decoder)
}
