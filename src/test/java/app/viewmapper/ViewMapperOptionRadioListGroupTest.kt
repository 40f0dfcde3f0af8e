/*
 * Checks that ViewMapperOptionRadioListGroup reports isEnabled only when its list is non-empty and
 * every card in it is enabled.
 */
package app.viewmapper

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewMapperOptionRadioListGroupTest {

    /** A card handed in by the test: only its enabled flag matters here. */
    private class Card(private val enabled: Boolean) : CardModel {
        override fun isEnabled(): Boolean = enabled
    }

    @Test
    fun aGroupIsEnabledOnlyWhenItHasCardsAndAllAreEnabled() {
        // An empty group is disabled rather than counting as all-enabled.
        assertFalse(ViewMapperOptionRadioListGroup(arrayListOf<Any>()).isEnabled)
        assertTrue(ViewMapperOptionRadioListGroup(arrayListOf<Any>(Card(true), Card(true))).isEnabled)
        assertFalse(ViewMapperOptionRadioListGroup(arrayListOf<Any>(Card(true), Card(false))).isEnabled)
    }
}
