/*
 * Checks RobotLanguageEntity's wire form. Id and Name are read from capitalised keys, and an
 * unknown key such as Sha is skipped. A null Name is kept both when reading and when writing, and
 * a missing Name key fails decoding.
 */
package app.wellbeing.rvc

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The voice languages a robot vacuum offers, as it lists them. */
class RobotLanguageEntitySerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheLanguagesUnderTheRobotsKeys() {
        val languages = json.decodeFromString(
            ListSerializer(RobotLanguageEntity.serializer()),
            """[{"Id":"deu","Name":"Deutsch","Sha":"x"},{"Id":"eng","Name":null}]""",
        )
        // The second entry's null Name decodes to a null name rather than failing.
        assertEquals(listOf(RobotLanguageEntity("deu", "Deutsch"), RobotLanguageEntity("eng", null)), languages)
        // Both keys are written, a null name too.
        assertEquals("""{"Id":"eng","Name":null}""", json.encodeToString(RobotLanguageEntity.serializer(), languages[1]))
    }

    @Test(expected = MissingFieldException::class)
    fun aLanguageWithoutItsNameKeyIsRefused() {
        // Only Id is present, so the Name key is required even though its value may be null.
        json.decodeFromString(RobotLanguageEntity.serializer(), """{"Id":"deu"}""")
    }
}
