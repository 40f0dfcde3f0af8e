/*
 * Decodes EcpDeltaUARResponse with its generated serializer and writes it back. The key uar_state
 * maps to uarState. Missing or null fields stay null, and encoding leaves those fields out.
 */
package app.niu

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The appliance's answer to the UAR request of the provisioning (its local ECP interface), as JSON. */
class EcpDeltaUARResponseSerializerTest {

    /**
     * ignoreUnknownKeys lets the extra key in the first sample pass without an error.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun theAnswerIsReadWithItsStateAndAbsentFieldsStayEmpty() {
        val full = json.decodeFromString(
            EcpDeltaUARResponse.serializer(),
            """{"error":"E7","timeout":"30","result":"ok","uar_state":"DONE","extra":1}""",
        )
        assertEquals(listOf("E7", "30", "ok", "DONE"), listOf(full.error, full.timeout, full.result, full.uarState))
        // This answer, with error E7 and state DONE, must not count as retryable.
        assertFalse(full.isRetryable())

        val partial = json.decodeFromString(EcpDeltaUARResponse.serializer(), """{"uar_state":null,"result":"ok"}""")
        assertNull(partial.uarState)
        assertNull(partial.error)
        assertEquals("ok", partial.result)
    }

    @Test
    fun writtenBackOnlyTheFieldsThatHoldAValueAppear() {
        val answer = json.decodeFromString(EcpDeltaUARResponse.serializer(), """{"result":"ok","uar_state":"PENDING"}""")

        // Even with the plain Json, error and timeout do not appear in the output because they
        // hold no value.
        assertEquals("""{"result":"ok","uar_state":"PENDING"}""", Json.encodeToString(EcpDeltaUARResponse.serializer(), answer))
    }
}
