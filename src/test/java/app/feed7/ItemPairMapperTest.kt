/*
 * Decodes JSON into a FeedLayoutEntity and maps it with ItemPairMapper.parsePair. Unusable
 * components and payloads are filtered out, but a layout without its type or either view becomes
 * null.
 */
package app.feed7

import feed.entity2.FeedLayoutEntity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a feed layout is taken from the feed entity: unusable components go, an incomplete layout goes whole. */
class ItemPairMapperTest {

    /**
     * Absent keys decode as null, so the mapper decides what is missing rather than the decoder.
     */
    private val json = Json { explicitNulls = false }

    private fun layout(text: String) = ItemPairMapper.parsePair(json.decodeFromString<FeedLayoutEntity>(text))

    /**
     * A complete payload, reused wherever a component must keep a usable payload.
     */
    private val payload = """{"Type":"text","Name":"n","Data":{"StringKey":"Feed_Title"}}"""

    @Test
    fun componentsOfUnknownTypeOrWithoutPayloadsAreDropped() {
        // Only the first component survives, and it keeps its single non-null payload. The second
        // component has an empty payload list, the third has no Payloads key, and the fourth is
        // null.
        val l = layout("""{"FeedType":"Filter","DataVersion":"2",
            "CardView":{"Macrocomponents":[
                {"Type":"NOTE","ComponentVersion":"1","Index":0,"Payloads":[$payload,null]},
                {"Type":"chart","ComponentVersion":"1","Index":1,"Payloads":[]},
                {"Type":"body","ComponentVersion":"1","Index":2},
                null]},
            "ExtendedView":{"Macrocomponents":[]}}""")!!
        assertEquals("Filter", l.feedType)
        assertEquals(listOf(CardType.NOTE), l.cardView.macroComponents.map { it.type })
        assertEquals(listOf("Feed_Title"), l.cardView.macroComponents.single().payloads.map { it.data.stringKey })
        // An empty macrocomponent list is kept as an empty view, not treated as missing.
        assertEquals(FeedCardView(emptyList()), l.extendedView)
    }

    @Test
    fun aLayoutMissingAViewOrItsTypeIsNone() {
        // The layouts in turn lack ExtendedView, have a CardView without Macrocomponents, and lack
        // FeedType.
        assertNull(layout("""{"FeedType":"Filter","DataVersion":"2","CardView":{"Macrocomponents":[]}}"""))
        assertNull(layout("""{"FeedType":"Filter","DataVersion":"2","CardView":{},"ExtendedView":{"Macrocomponents":[]}}"""))
        assertNull(layout("""{"DataVersion":"2","CardView":{"Macrocomponents":[]},"ExtendedView":{"Macrocomponents":[]}}"""))
    }
}
