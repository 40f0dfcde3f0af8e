/*
 * Encodes and decodes a FieldSet field by field through a hand-built descriptor whose five
 * elements are addressed by position. Encoding walks the fields in descriptor order and writes an
 * element only for a non-null field. Decoding starts from a fresh FieldSet and assigns each field
 * as the decoder reports its element index, until the decoder signals the end. The descriptor, the
 * encode calls and the decode branches share the indices 0 to 4, so all three must change
 * together.
 */
package app.auth.gigya

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of an account's preferences ([FieldSet], the "preferences" of a CDC response):
 * the consent of each channel and the consent to the app's terms ([FieldSet.extra]), each under
 * the name of its field and each optional. Absent or null entries stay null and are not written.
 */
object PreferencesSerializer : KSerializer<FieldSet> {
    /**
     * Both are wrapped as nullable, so an explicit null in the input decodes to null instead of
     * reaching the inner serializer.
     */
    private val channel = ChannelPreferences.serializer().nullable
    private val consent = ConsentItem.serializer().nullable

    /**
     * The order of declaration sets the indices, from primary at 0 to extra at 4.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.auth.gigya.FieldSet") {
        element("primary", channel.descriptor, isOptional = true)
        element("secondary", channel.descriptor, isOptional = true)
        element("tertiary", channel.descriptor, isOptional = true)
        element("quaternary", channel.descriptor, isOptional = true)
        element("extra", consent.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FieldSet) {
        encoder.encodeStructure(descriptor) {
            value.primary?.let { encodeNullableSerializableElement(descriptor, 0, channel, it) }
            value.secondary?.let { encodeNullableSerializableElement(descriptor, 1, channel, it) }
            value.tertiary?.let { encodeNullableSerializableElement(descriptor, 2, channel, it) }
            value.quaternary?.let { encodeNullableSerializableElement(descriptor, 3, channel, it) }
            value.extra?.let { encodeNullableSerializableElement(descriptor, 4, consent, it) }
        }
    }

    /**
     * Trace: for {"secondary":null,"extra":{...}} the decoder reports 1, then 4, then DECODE_DONE.
     * Secondary is set to null and extra is decoded. The other three fields keep what FieldSet()
     * gave them.
     */
    override fun deserialize(decoder: Decoder): FieldSet = decoder.decodeStructure(descriptor) {
        val result = FieldSet()
        while (true) {
            // A key that appears twice is decoded twice, and the later value replaces the earlier
            // one.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> result.primary = decodeNullableSerializableElement(descriptor, 0, channel)
                1 -> result.secondary = decodeNullableSerializableElement(descriptor, 1, channel)
                2 -> result.tertiary = decodeNullableSerializableElement(descriptor, 2, channel)
                3 -> result.quaternary = decodeNullableSerializableElement(descriptor, 3, channel)
                4 -> result.extra = decodeNullableSerializableElement(descriptor, 4, consent)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        result
    }
}
