/*
 * Decodes the Alexa responses with a Json that ignores unknown keys. It checks that a key present
 * as null stays null, while a required key left out of the body fails the decode with
 * MissingFieldException.
 */
package alexa.response

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Alexa service's answers: the linking set-up (every key required, some may be null) and the linking status. */
class AlexaConfigResponseTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheLinkingSetUpAndRefusesOneWithoutItsSkill() {
        val config = json.decodeFromString(
            AlexaConfigResponse.serializer(),
            """{"alexaAppUrl":"https://alexa.example/app","lwaFallbackUrl":"https://lwa.example","skillId":"sk-1","clientId":null,"skillStage":"live"}""",
        )
        assertEquals("sk-1", config.skillId)
        assertNull(config.clientId)

        // runCatching turns the expected decode failure into a value, so its type and missing
        // fields can be checked. A successful decode would give null and fail the assertion.
        val e = runCatching {
            json.decodeFromString(
                AlexaConfigResponse.serializer(),
                """{"alexaAppUrl":"a","lwaFallbackUrl":"b","clientId":null,"skillStage":null}""",
            )
        }.exceptionOrNull()
        // skillId is the one key absent from this body. clientId and skillStage are present as
        // null, so they are not reported missing.
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("skillId"))
    }

    @Test
    fun aLinkingStatusMayBeUnknown() {
        // An explicit null gives a null flag, not false.
        assertNull(json.decodeFromString(AlexaLinkingStatusResponse.serializer(), """{"hasLinkedAlexaAccount":null}""").hasLinkedAlexaAccount)
        assertEquals(true, json.decodeFromString(AlexaLinkingStatusResponse.serializer(), """{"hasLinkedAlexaAccount":true}""").hasLinkedAlexaAccount)
    }
}
