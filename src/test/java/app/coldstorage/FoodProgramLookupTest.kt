/*
 * Checks FoodProgram.fromName: it matches an enum entry's name ignoring case, and gives null for
 * an unknown or null name rather than throwing.
 */
package app.coldstorage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FoodProgramLookupTest {

    @Test
    fun findsAProgramByItsNameIgnoringCase() {
        assertEquals(FoodProgram.DEFROST, FoodProgram.fromName("defrost"))
        assertEquals(FoodProgram.DOUGH_PROVING, FoodProgram.fromName("Dough_Proving"))
        // Calling through Companion is the same lookup, written out in full.
        assertEquals(FoodProgram.LEFT_OVER, FoodProgram.Companion.fromName("LEFT_OVER"))
    }

    @Test
    fun givesNullForAnUnknownOrMissingName() {
        assertNull(FoodProgram.fromName("roast"))
        assertNull(FoodProgram.fromName(null))
    }
}
