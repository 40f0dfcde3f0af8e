/*
 * Round-trips an instructions response through its generated serializer: re-encoding reproduces
 * the input text exactly, screens and their contents included. An empty object decodes to an
 * entity equal to one built from all defaults.
 */
package app.provisioning.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The provisioning instructions response: every field optional, screens decoded with their contents. */
class InstructionsResponseEntitySerializerTest {

    @Test
    fun decodesAndEncodesTheResponseAndLeavesAbsentFieldsNull() {
        val json = """{"id":"i1","screens":[{"screenName":"intro","screenContents":[]}],"codeDescription":"ok"}"""
        val entity = Json.decodeFromString(InstructionsResponseEntity.serializer(), json)
        assertEquals(InstructionsResponseEntity("i1", listOf(ScreenEntity("intro", emptyList())), "ok"), entity)
        assertEquals(json, Json.encodeToString(InstructionsResponseEntity.serializer(), entity))
        assertEquals(InstructionsResponseEntity(), Json.decodeFromString(InstructionsResponseEntity.serializer(), "{}"))
    }
}
