/*
 * Decodes the learning machine's suggestion body and learned-data body with their own serializers,
 * then checks the resulting values, a round trip and one refused body.
 */
package care.velribex.dto

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The learning machine's suggestion entities as the cloud sends them. */
class LearningMachineSerializersTest {

    /**
     * ignoreUnknownKeys lets the "extra" key in the first test through.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsASuggestionWithItsSelections() {
        val read = json.decodeFromString(
            LMFavoriteSuggestionDtoSerializer,
            """{"applianceId":"914","details":{"userSelections":{"programUID":"ECO"}},"extra":1}""",
        )
        // The nested userSelections object becomes a plain string map inside LMDetailsObject.
        assertEquals(LMFavoriteSuggestionDto("914", LMDetailsObject(mapOf("programUID" to "ECO"))), read)
    }

    @Test
    fun readsTheLearnedDataWithItsCommands() {
        // The command list holds a null entry, which must survive decoding as null.
        val text = """{"command":[{"property":"userSelections","value":{"spinSpeed":"1200"}},null],""" +
            """"module":"wm","occurrences":3,"supportedPrograms":["COTTON"],"totalCycles":7}"""
        val read = json.decodeFromString(DataLMSerializer, text)
        assertEquals(
            DataLM(
                command = listOf(Command("userSelections", mapOf("spinSpeed" to "1200")), null),
                module = "wm",
                occurrences = 3,
                supportedPrograms = listOf("COTTON"),
                totalCycles = 7,
            ),
            read,
        )
        // Encoding the value and decoding it again must give the same value, with the null list
        // entry kept.
        assertEquals(read, json.decodeFromString(DataLMSerializer, json.encodeToString(DataLMSerializer, read)))
    }

    @Test(expected = MissingFieldException::class)
    fun detailsWithoutSelectionsAreRefused() {
        // An empty details object lacks userSelections, and that property has no default.
        json.decodeFromString(LMFavoriteSuggestionDtoSerializer, """{"applianceId":"914","details":{}}""")
    }
}
