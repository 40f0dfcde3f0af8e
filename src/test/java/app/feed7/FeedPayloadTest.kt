/*
 * Decodes JSON text into a FeedPayloadEntity and maps it with FeedPayload.fromEntity, which
 * returns null or drops parts when required keys are missing.
 */
package app.feed7

import feed.entity2.FeedPayloadEntity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a feed card's payload is taken from the feed entity: incomplete parts are dropped. */
class FeedPayloadTest {

    /**
     * With explicitNulls off, absent keys decode as null, so incomplete input reaches fromEntity
     * instead of failing while it is decoded.
     */
    private val json = Json { explicitNulls = false }

    private fun payload(text: String) = FeedPayload.fromEntity(json.decodeFromString<FeedPayloadEntity>(text))

    private fun point(i: Int, label: String) = """{"Index":$i,"Label":$label,"GraphDataPoint":"$i"}"""

    @Test
    fun incompleteDataPointsAndNestedPayloadsAreDropped() {
        // Text lacks a Name, so it maps to no listItemText. The null mapping is dropped, while the
        // mapping without a translatable name is kept with a null. Point 1's label has no Type and
        // point 2 has no GraphDataPoint, so only point 0 remains.
        val p = payload("""{"Type":"graph","Name":"g","Data":{"StringKey":"k",
            "Text":{"Type":"text","Data":{}},
            "DataMapping":[null,{"NameInData":"d"}],
            "Datapoints":[${point(0, """{"Type":"t"}""")},${point(1, "{}")},{"Index":2,"Label":{"Type":"t"}}]}}""")!!
        assertEquals("k", p.data.stringKey)
        assertNull(p.data.listItemText)
        assertEquals(listOf(FeedDataMapping(null, "d")), p.data.dataMapping)
        assertEquals(listOf(0), p.data.dataPoints.map { it.index })
    }

    @Test
    fun aPayloadWithoutNameOrDataIsNone() {
        assertNull(payload("""{"Type":"t","Data":{}}"""))
        // A missing Name or a missing Data each makes the whole payload null.
        assertNull(payload("""{"Type":"t","Name":"n"}"""))
    }
}
