/*
 * Decodes instruction content JSON with the entity's serializer and checks that keys present fill
 * their fields, while absent keys leave nullable fields null, both inside the screen list and at
 * the top level.
 */
package qualeRo.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RCInstructionContentEntityTest {

    @Test
    fun instructionScreensAreReadAndMissingKeysStayNull() {
        val content = Json.decodeFromString(
            RCInstructionContentEntity.serializer(),
            """{"id":"i1","screens":[{"screenName":"s1","screenContents":[{"type":"image","value":"u","altText":"a"}]},{}]}""",
        )
        assertEquals("i1", content.id)
        val first = content.screens!![0]
        assertEquals("s1", first.screenName)
        assertEquals(RCScreenSingleItemContent(altText = "a", type = "image", value = "u"), first.screenContents!!.single())
        // The second screen is an empty object, so its contents decode to null, not an empty list.
        assertNull(content.screens!![1].screenContents)
        assertNull(Json.decodeFromString(RCInstructionContentEntity.serializer(), "{}").screens)
    }
}
