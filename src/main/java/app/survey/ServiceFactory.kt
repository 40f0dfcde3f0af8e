package app.survey

import core.codec.Converter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Builds the converters of the survey's enums, once each (the enums keep them in a lazy): kind 0
 * for [MultipleChoiceReason] (written by constant name), kind 1 for [FeedbackTopic] (written by its
 * value, e.g. "importResults").
 */
class ServiceFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> EnumConverter("app.survey.MultipleChoiceReason", MultipleChoiceReason.values()) { it.name }
        else -> EnumConverter("app.survey.FeedbackTopic", FeedbackTopic.values()) { it.value }
    }
}

/** A converter that writes an enum constant as the text [nameOf] gives and reads it back. */
private class EnumConverter<E : Enum<E>>(
    serialName: String,
    private val constants: Array<E>,
    private val nameOf: (E) -> String,
) : Converter {
    private val descriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun getDescriptor(): SerialDescriptor = descriptor

    @Suppress("UNCHECKED_CAST")
    override fun write(encoder: Encoder, value: Any?) {
        encoder.encodeString(nameOf(value as E))
    }

    override fun read(decoder: Decoder): Any {
        val text = decoder.decodeString()
        return constants.firstOrNull { nameOf(it) == text }
            ?: throw SerializationException("${descriptor.serialName} has no constant '$text'")
    }
}
