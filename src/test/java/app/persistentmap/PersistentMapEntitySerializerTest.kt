/*
 * Round-trips PersistentMapEntity through its serializer with the library's default Json settings,
 * checking what absent keys decode to and which fields are written.
 */
package app.persistentmap

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A robot's stored map: every element optional, lists empty when absent, defaults left out. */
class PersistentMapEntitySerializerTest {

    private val json = Json

    @Test
    fun absentElementsTakeTheirDefaults() {
        // The null inside crumbs survives as a list element, and transforms, absent here, decodes
        // to an empty list.
        val map = json.decodeFromString(PersistentMapEntitySerializer, """{"uuid":"m1","sequenceNo":4,"crumbs":[null]}""")
        assertEquals(PersistentMapEntity(uuid = "m1", sequenceNo = 4, crumbs = listOf(null)), map)
        assertEquals(emptyList<Any?>(), map.transforms)
        assertEquals(PersistentMapEntity(), json.decodeFromString(PersistentMapEntitySerializer, "{}"))
    }

    @Test
    fun defaultsAreLeftOutWhenWritten() {
        assertEquals("{}", json.encodeToString(PersistentMapEntitySerializer, PersistentMapEntity()))
        // Only the three non-default fields appear.
        assertEquals(
            """{"sessionId":2,"mapState":1,"transforms":[null]}""",
            json.encodeToString(PersistentMapEntitySerializer, PersistentMapEntity(sessionId = 2, mapState = 1, transforms = listOf(null))),
        )
    }
}
