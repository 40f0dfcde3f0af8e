/*
 * Checks SurveyOption's converter, which writes and reads two enum kinds as plain JSON strings.
 * MultipleChoiceReason goes by its constant name and FeedbackTopic by its camel-case value. The
 * converter offers write and read instead of serialize and deserialize, so an anonymous
 * KSerializer forwards to them and Json drives it like any serializer.
 */
package app.survey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A survey answer's option: a multiple-choice reason by constant name, a feedback topic by its value. */
class SurveyOptionConverterTest {

    private val converter = SurveyOption.Companion.serializer()

    private val serializer = object : KSerializer<Any> {
        override val descriptor: SerialDescriptor get() = converter.descriptor
        override fun serialize(encoder: Encoder, value: Any) = converter.write(encoder, value)
        override fun deserialize(decoder: Decoder): Any = converter.read(decoder)
    }

    @Test
    fun eachKindIsWrittenAsItsEnumWritesIt() {
        assertEquals("\"TOO_COMPLICATED\"", Json.encodeToString(serializer, MultipleChoiceReason.TOO_COMPLICATED))
        assertEquals("\"navigatingTheApp\"", Json.encodeToString(serializer, FeedbackTopic.NAVIGATING_THE_APP))
    }

    @Test
    fun readsEitherKindBack() {
        // "OTHER" and "other" each pick a different enum. The text as written decides which kind
        // is read.
        assertEquals(MultipleChoiceReason.OTHER, Json.decodeFromString(serializer, "\"OTHER\""))
        assertEquals(FeedbackTopic.OTHER, Json.decodeFromString(serializer, "\"other\""))
    }

    @Test
    fun unknownTextOrValueIsRefused() {
        // The snake-case form is neither a constant name nor a topic value, so reading fails.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(serializer, "\"navigating_the_app\"") }
        // A plain String is neither kind, so writing fails too.
        assertThrows(SerializationException::class.java) { Json.encodeToString(serializer, "other") }
    }
}
