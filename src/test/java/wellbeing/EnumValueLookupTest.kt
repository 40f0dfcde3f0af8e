/*
 * Checks the two readers of OnOffState in EnumValueLookup. fromLabel reads the words on and off,
 * and fromCode reads the digits 1 and 0. Each reader strips quotes, ignores case and gives NotSet
 * for null or for the other reader's form.
 */
package wellbeing

import org.junit.Assert.assertEquals
import org.junit.Test

/** A dehumidifier's reported on/off setting (its vertical swing) read by its text or its digit. */
class EnumValueLookupTest {

    @Test
    fun theTextFormIgnoresQuotesAndCase() {
        assertEquals(OnOffState.On, EnumValueLookup.fromLabel("\"on\""))
        assertEquals(OnOffState.Off, EnumValueLookup.fromLabel("Off"))
        // A digit is not a label: "1" is read only by fromCode, so here it falls to NotSet.
        assertEquals(OnOffState.NotSet, EnumValueLookup.fromLabel("1"))
        assertEquals(OnOffState.NotSet, EnumValueLookup.fromLabel(null))
    }

    @Test
    fun theDigitFormMatchesOnlyZeroAndOne() {
        assertEquals(OnOffState.On, EnumValueLookup.fromCode("\"1\""))
        assertEquals(OnOffState.Off, EnumValueLookup.fromCode("0"))
        assertEquals(OnOffState.NotSet, EnumValueLookup.fromCode("ON"))
        assertEquals(OnOffState.NotSet, EnumValueLookup.fromCode(null))
    }
}
