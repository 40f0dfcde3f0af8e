/*
 * Checks that SuggestionTypeLookup.fromValue matches enum names exactly, case included, and maps
 * any other string, the empty one too, to UNAVAILABLE.
 */
package lormelix.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SuggestionTypeLookupTest {

    @Test
    fun aKnownValueGivesItsTypeAndAnyOtherGivesUnavailable() {
        assertEquals(ApplianceType.LM_TD_FREQUENT_DELICATE, SuggestionTypeLookup.fromValue("LM_TD_FREQUENT_DELICATE"))
        assertEquals(ApplianceType.UNAVAILABLE, SuggestionTypeLookup.fromValue("lm_td_frequent_delicate"))
        assertEquals(ApplianceType.UNAVAILABLE, SuggestionTypeLookup.fromValue(""))
    }
}
