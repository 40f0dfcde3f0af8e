/*
 * Checks that ZoneParser maps a zone name to its CleanLevel case-insensitively, and that unmatched
 * names or null give Unknown.
 */
package app.cleaning3

import org.junit.Assert.assertEquals
import org.junit.Test

class ZoneParserTest {

    @Test
    fun readsTheZoneKindInAnyCaseAndAnythingElseAsUnknown() {
        assertEquals(CleanLevel.CleanZone, ZoneParser.parse("cleanZone"))
        assertEquals(CleanLevel.AvoidZone, ZoneParser.parse("AVOIDZONE"))
        // "noGoZone" is a real-sounding name, yet only the two listed kinds match; anything else,
        // however close, falls to Unknown.
        assertEquals(CleanLevel.Unknown, ZoneParser.parse("noGoZone"))
        assertEquals(CleanLevel.Unknown, ZoneParser.parse(null))
    }
}
