/*
 * Encodes and decodes a ConfigGroup's eight slots through a descriptor built from the names list,
 * so a slot's position in that list is its element index. Encoding takes the slots in the order
 * slots() lists them and writes only the non-null ones, each at its list position. Decoding fills
 * a fresh ConfigGroup by matching each reported index to one slot field. The names list, slots()
 * and the decode branches must keep one order, or values land under another slot's key.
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
 * The serializer of an account's subscriptions ([ConfigGroup], the "subscriptions" of a CDC
 * response): the email subscription of each slot, under the name of its field and each optional.
 * Absent or null slots stay null and are not written.
 */
object SubscriptionsSerializer : KSerializer<ConfigGroup> {
    /**
     * This is nullable, so an explicit null in the input decodes to a null slot.
     */
    private val slot = EmailSubscription.serializer().nullable
    private val names = listOf(
        "firstSlot", "secondSlot", "thirdSlot", "fourthSlot",
        "fifthSlot", "sixthSlot", "seventhSlot", "eighthSlot",
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.auth.gigya.ConfigGroup") {
        names.forEach { element(it, slot.descriptor, isOptional = true) }
    }

    /**
     * This keeps the same order as names: index 0 is firstSlot and index 7 is eighthSlot.
     */
    private fun ConfigGroup.slots(): List<EmailSubscription?> =
        listOf(firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, sixthSlot, seventhSlot, eighthSlot)

    override fun serialize(encoder: Encoder, value: ConfigGroup) {
        encoder.encodeStructure(descriptor) {
            // Example: with only thirdSlot set, the loop writes one element at index 2, keyed
            // "thirdSlot".
            value.slots().forEachIndexed { index, subscription ->
                if (subscription != null) encodeNullableSerializableElement(descriptor, index, slot, subscription)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ConfigGroup = decoder.decodeStructure(descriptor) {
        val result = ConfigGroup()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> result.firstSlot = decodeNullableSerializableElement(descriptor, 0, slot)
                1 -> result.secondSlot = decodeNullableSerializableElement(descriptor, 1, slot)
                2 -> result.thirdSlot = decodeNullableSerializableElement(descriptor, 2, slot)
                3 -> result.fourthSlot = decodeNullableSerializableElement(descriptor, 3, slot)
                4 -> result.fifthSlot = decodeNullableSerializableElement(descriptor, 4, slot)
                5 -> result.sixthSlot = decodeNullableSerializableElement(descriptor, 5, slot)
                6 -> result.seventhSlot = decodeNullableSerializableElement(descriptor, 6, slot)
                7 -> result.eighthSlot = decodeNullableSerializableElement(descriptor, 7, slot)
                // DECODE_DONE ends the loop. Slots absent from the input keep what ConfigGroup()
                // gave them, and a repeated key keeps its last value.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        result
    }
}
