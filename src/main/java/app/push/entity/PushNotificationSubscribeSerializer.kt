/*
 * Converts PushNotificationSubscribe to and from any kotlinx.serialization format as a six-element
 * structure. The descriptor fixes element indices 0 to 5. serialize writes the elements in that
 * order, and deserialize matches them by index. The appliances list at index 5 uses the serializer
 * stored in PushNotificationSubscribe.childSerializers. Decoding accepts elements in any order and
 * records each index it sees in a bitmask. It then rejects input that lacks any of the six.
 */
package app.push.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PushNotificationSubscribeSerializer : GeneratedSerializer<PushNotificationSubscribe> {
    /**
     * Every element is non-optional, so decoding fails unless all six are present; indices follow
     * the addElement order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.common.push.repo.entity.PushNotificationSubscribe", this, 6).apply {
        addElement("platform", isOptional = false)
        addElement("pushToken", isOptional = false)
        addElement("locale", isOptional = false)
        addElement("timezone", isOptional = false)
        addElement("pushEnabled", isOptional = false)
        addElement("appliances", isOptional = false)
    }

    /**
     * Entries must stay in descriptor index order; the list entry comes from the companion, so
     * describing, encoding and decoding all share one instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        PushNotificationSubscribe.childSerializers[5]!!,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes all six elements in index order, including pushEnabled when it is false.
     */
    override fun serialize(encoder: Encoder, value: PushNotificationSubscribe) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.platform)
        output.encodeStringElement(descriptor, 1, value.pushToken)
        output.encodeStringElement(descriptor, 2, value.locale)
        output.encodeStringElement(descriptor, 3, value.timezone)
        output.encodeBooleanElement(descriptor, 4, value.pushEnabled)
        output.encodeSerializableElement(descriptor, 5, PushNotificationSubscribe.childSerializers[5] as KSerializer<List<String>>, value.appliances)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PushNotificationSubscribe {
        val pushNotificationSubscribe = PushNotificationSubscribe
        // Bit n is set once element n has been decoded; with all six seen the mask equals 63
        // (0b111111).
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        var isRunning0 = true
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4 = false
        var local5: List<String>? = null
        // Loops until the decoder returns DECODE_DONE; formats may report indices in any order,
        // and an index outside 0..5 throws UnknownFieldException.
        while (isRunning0) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isRunning0 = false
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b00000010
                }
                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b00000100
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b00001000
                }
                4 -> {
                    local4 = input.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0b00010000
                }
                5 -> {
                    // The earlier local5 is passed as the previous value, so a repeated appliances
                    // element hands the list decoded so far to the list serializer.
                    local5 = input.decodeSerializableElement(descriptor, 5,
                        pushNotificationSubscribe.childSerializers[5] as KSerializer<List<String>>, local5)
                    bitMask0 = bitMask0 or 0b00100000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input without pushEnabled leaves bitMask0 at 47 (0b101111), not 63, so the
        // missing-field exception is thrown for the absent element.
        if (63 != bitMask0) {
            throwMissingFieldException(bitMask0, 63, descriptor)
        }
        // The mask check ensures every local was assigned, so the !! assertions hold; local4 needs
        // none because it starts as false.
        return PushNotificationSubscribe(local0!!, local1!!, local2!!, local3!!, local4, local5!!)
    }
}
