/*
 * Checks that UserManualResponseEntity's serializer reads url from a body with an extra pnc key,
 * which ignoreUnknownKeys allows. On re-encoding it writes only url.
 */
package app.usermanual

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class UserManualResponseEntitySerializerTest {

    @Test
    fun readsAndWritesTheManualLink() {
        val json = Json { ignoreUnknownKeys = true }
        val body = """{"pnc":"914","url":"https://manuals.example/914.pdf"}"""

        val entity = json.decodeFromString(UserManualResponseEntity.serializer(), body)

        assertEquals("https://manuals.example/914.pdf", entity.url)
        assertEquals("""{"url":"https://manuals.example/914.pdf"}""", json.encodeToString(UserManualResponseEntity.serializer(), entity))
    }
}
