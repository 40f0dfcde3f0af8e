/*
 * Decodes a JSON array of program assistant steps with the serializer from SerializableBase's
 * companion. An object whose single key maps to an array becomes a SelectParameterOption. An
 * object holding userSelections becomes ShowSuggestions. Unknown keys, wrong shapes and empty
 * objects throw.
 */
package app.model.serializable

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The dishwasher program assistant's steps: a question on an option, or the closing suggestions. */
class ProgramAssistantStepSerializerTest {

    /**
     * The companion's serializer is cast to KSerializer<SerializableBase> so that ListSerializer
     * can build a serializer for the whole step list.
     */
    private val steps = ListSerializer(SerializableBase.Companion.serializer() as kotlinx.serialization.KSerializer<SerializableBase>)

    @Test
    fun readsQuestionStepsAndTheSuggestionsStep() {
        val decoded = Json.decodeFromString(
            steps,
            """[{"SoilLevel":["LOW","NORMAL",3]},{"userSelections":{"LoadType":"FULL","SoilLevel":"LOW","extra":"x"}}]""",
        )

        // The numeric answer 3 comes back as the string "3", and the suggestion map keeps a key
        // the test calls extra.
        assertEquals(
            listOf(
                SelectParameterOption("SoilLevel", arrayListOf("LOW", "NORMAL", "3")),
                ShowSuggestions(mapOf("LoadType" to "FULL", "SoilLevel" to "LOW", "extra" to "x")),
            ),
            decoded,
        )
    }

    @Test
    fun refusesAStepItDoesNotKnowOrOfTheWrongShape() {
        assertThrows(IllegalArgumentException::class.java) { Json.decodeFromString(steps, """[{"Temperature":["40"]}]""") }
        // A question step needs its answers as a list.
        assertThrows(IllegalArgumentException::class.java) { Json.decodeFromString(steps, """[{"LoadType":"FULL"}]""") }
        // An empty step object has no key to choose a step type from, and it ends in
        // NoSuchElementException rather than IllegalArgumentException.
        assertThrows(NoSuchElementException::class.java) { Json.decodeFromString(steps, """[{}]""") }
    }
}
