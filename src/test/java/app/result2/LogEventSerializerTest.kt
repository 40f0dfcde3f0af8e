/*
 * A ProvisioningLogState is encoded with the default Json and the exact stored text is checked.
 * Defaults are not encoded, so a null description or highlight and a false showOnScreen leave no
 * key. The text decodes back to an equal log. The stored timestamp is ISO text, while
 * formatTimestamp gives the dotted display form. LogEventSerializer alone needs only a message.
 */
package app.result2

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The provisioning log kept in the setup state: its events' stored form. */
class LogEventSerializerTest {

    private val json = Json

    @Test
    fun aLogKeepsItsEventsThroughItsStoredForm() {
        val event = LogEvent("Hello sent", null, LocalDateTime(2024, 3, 5, 9, 7, 2), HighlightValue.ERROR, true)
        val log = ProvisioningLogState(listOf(event, LogEvent("Hello received", "v2", LocalDateTime(2024, 3, 5, 9, 7, 3))))

        val stored = json.encodeToString(ProvisioningLogState.serializer(), log)

        // The first event writes no description because it is null. The second writes no
        // highlightAs or showOnScreen because both keep their defaults.
        assertEquals(
            """{"logs":[{"message":"Hello sent","timeStamp":"2024-03-05T09:07:02","highlightAs":"ERROR","showOnScreen":true},""" +
                """{"message":"Hello received","description":"v2","timeStamp":"2024-03-05T09:07:03"}]}""",
            stored,
        )
        assertEquals(log, json.decodeFromString(ProvisioningLogState.serializer(), stored))
        // The same instant as the stored "2024-03-05T09:07:02", with dots for the date and a space
        // before the time.
        assertEquals("2024.03.05 09:07:02", event.formatTimestamp())
    }

    @Test
    fun onlyTheMessageIsRequired() {
        val event = json.decodeFromString(LogEventSerializer, """{"message":"Scan started"}""")

        assertEquals("Scan started", event.message)
        assertNull(event.description)
        assertNull(event.highlightAs)
        assertFalse(event.showOnScreen)
    }

    @Test(expected = MissingFieldException::class)
    fun anEventWithoutMessageIsRefused() {
        // A description and flag are present, but without a message the decode fails.
        json.decodeFromString(LogEventSerializer, """{"description":"x","showOnScreen":true}""")
    }
}
