/*
 * Writes and reads WellbeingRvcI9ErrorMessages as a structure with a single element at index 0,
 * whose nullable list serializer comes from slot 0 of the message list's childSerializers.
 * serialize leaves the element out when messages is null unless the format encodes defaults;
 * deserialize walks element indices until -1 and builds the object from the last value read.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of the robot's error message list, in the form of a plugin serializer: one optional,
 * nullable element "messages" (absent reads as null; null is written only when the format encodes
 * defaults).
 */
@OptIn(InternalSerializationApi::class)
object WellbeingRvcI9ErrorMessagesSerializer : GeneratedSerializer<WellbeingRvcI9ErrorMessages> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9ErrorMessages",
        this,
        1,
    ).apply {
        addElement("messages", isOptional = true)
    }

    /**
     * The cast presumes slot 0 holds a list serializer; nullable lets the element carry an
     * explicit JSON null.
     */
    @Suppress("UNCHECKED_CAST")
    private val messagesSerializer: KSerializer<List<WellbeingRvcI9ErrorMessage>?> =
        (WellbeingRvcI9ErrorMessages.childSerializers[0] as KSerializer<List<WellbeingRvcI9ErrorMessage>>).nullable

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(messagesSerializer)

    override fun serialize(encoder: Encoder, value: WellbeingRvcI9ErrorMessages) {
        val output = encoder.beginStructure(descriptor)
        // With defaults off and messages null, nothing is written, so the result is an empty
        // structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.messages != null) {
            output.encodeNullableSerializableElement(descriptor, 0, messagesSerializer, value.messages)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WellbeingRvcI9ErrorMessages {
        var messages: List<WellbeingRvcI9ErrorMessage>? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Any index besides -1 (no more elements) and 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                // A repeated key hands the value read so far to the element serializer.
                0 -> messages = input.decodeNullableSerializableElement(descriptor, 0, messagesSerializer, messages)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return WellbeingRvcI9ErrorMessages(messages)
    }
}
