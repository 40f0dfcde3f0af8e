/*
 * Round-trips FeedbackEntity and FeedbackResponse through the generated serializers with the
 * default Json, checking the exact text written and which keys decoding requires.
 */
package app.feedback

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feedback request sent to the service and the answer read back. */
class FeedbackSerializersTest {

    @Test
    fun feedbackIsSentWithItsFourFields() {
        val entity = FeedbackEntity("care", "thumbs", "pnc-1", "Too loud")
        val text = Json.encodeToString(FeedbackEntity.serializer(), entity)
        // The keys are written in constructor order: service, type, relatedId, message.
        assertEquals("""{"service":"care","type":"thumbs","relatedId":"pnc-1","message":"Too loud"}""", text)
        assertEquals(entity, Json.decodeFromString(FeedbackEntity.serializer(), text))
        // Only message is missing here, and the exception names that one field, so message has no
        // default value.
        val e = runCatching { Json.decodeFromString(FeedbackEntity.serializer(), """{"service":"care","type":"t","relatedId":"r"}""") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("message"))
    }

    @Test
    fun theAnswerMayCarryANullSuccessButNotLeaveItOut() {
        assertEquals(true, Json.decodeFromString(FeedbackResponse.serializer(), """{"success":true}""").success)
        val nullAnswer = Json.decodeFromString(FeedbackResponse.serializer(), """{"success":null}""")
        assertNull(nullAnswer.success)
        // The default Json writes null values explicitly, so a null success is encoded as a key,
        // not left out.
        assertEquals("""{"success":null}""", Json.encodeToString(FeedbackResponse.serializer(), nullAnswer))
        val e = runCatching { Json.decodeFromString(FeedbackResponse.serializer(), "{}") }.exceptionOrNull()
        // An empty object fails because success, although nullable, has no default value.
        assertTrue(e.toString(), e is MissingFieldException)
    }
}
