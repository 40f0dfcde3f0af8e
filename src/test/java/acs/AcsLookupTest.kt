/*
 * Checks that the family lookup ignores surrounding spaces, maps more than one label to the same
 * family, and falls back to Unknown for an unrecognised or null label; it also checks which
 * families carry a threshold and a special-family flag.
 */
package acs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How an air conditioner's family is found from the variant label it reports, and what follows from it. */
class AcsLookupTest {

    @Test
    fun findsTheFamilyByAnyOfItsLabels() {
        assertEquals(AcsType.Tiger, AcsLookup.fromLabel("TIGER"))
        // The padded, numbered label still gives Tiger, so surrounding spaces are ignored and a
        // family answers to several labels.
        assertEquals(AcsType.Tiger, AcsLookup.fromLabel(" TIGER2 "))
        // EMMANUELLE(SEA) and EMMANUELLE share a prefix yet resolve to different families.
        assertEquals(AcsType.EmmanuelleSEA, AcsLookup.fromLabel("EMMANUELLE(SEA)"))
        assertEquals(AcsType.Emmanuelle, AcsLookup.fromLabel("EMMANUELLE"))
        // Tiger's primary value is plain TIGER, not the numbered label.
        assertEquals("TIGER", AcsType.Tiger.primaryValue)
    }

    @Test
    fun anUnknownOrMissingLabelGivesUnknown() {
        assertEquals(AcsType.Unknown, AcsLookup.fromLabel("KILIMANJARO"))
        assertEquals(AcsType.Unknown, AcsLookup.fromLabel(null))
    }

    @Test
    fun onlyEmmanuelleAndDaianeHaveAThreshold() {
        assertEquals(7, AcsType.Emmanuelle.threshold)
        assertEquals(60, AcsType.Daiane.threshold)
        // EmmanuelleSEA has no threshold, although Emmanuelle has one.
        assertNull(AcsType.EmmanuelleSEA.threshold)
        assertTrue(AcsType.Daiane.isSpecialFamily)
        assertFalse(AcsType.Tiger.isSpecialFamily)
    }
}
