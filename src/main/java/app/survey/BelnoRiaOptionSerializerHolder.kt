package app.survey

import core.codec.Converter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The companion of [SurveyOption]: its converter, which writes an option as its enum writes it
 * (a [MultipleChoiceReason] by constant name, a [FeedbackTopic] by its value, as [ServiceFactory]
 * does) and reads either kind back; the two sets of texts do not overlap.
 */
object BelnoRiaOptionSerializerHolder {
    fun serializer(): Converter = SurveyOptionConverter
}

private object SurveyOptionConverter : Converter {
    private val descriptor = PrimitiveSerialDescriptor("app.survey.SurveyOption", PrimitiveKind.STRING)

    override fun getDescriptor(): SerialDescriptor = descriptor

    override fun write(encoder: Encoder, value: Any?) {
        when (value) {
            is MultipleChoiceReason -> encoder.encodeString(value.name)
            is FeedbackTopic -> encoder.encodeString(value.value)
            else -> throw SerializationException("${descriptor.serialName} can't write $value")
        }
    }

    override fun read(decoder: Decoder): Any {
        val text = decoder.decodeString()
        return MultipleChoiceReason.values().firstOrNull { it.name == text }
            ?: FeedbackTopic.values().firstOrNull { it.value == text }
            ?: throw SerializationException("${descriptor.serialName} has no option '$text'")
    }
}
