package app.viewmapper

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A row of setting cards counts as enabled only when it has cards and every one is enabled. */
class ViewMapperOptionHorizontalGroupTest {

    private fun card(enabled: Boolean) = object : CardModel {
        override fun isEnabled() = enabled
    }

    @Test
    fun oneDisabledCardOrNoCardDisablesTheRow() {
        assertTrue(ViewMapperOptionHorizontalGroup(arrayListOf(card(true), card(true))).isEnabled())
        assertFalse(ViewMapperOptionHorizontalGroup(arrayListOf(card(true), card(false))).isEnabled())
        assertFalse(ViewMapperOptionHorizontalGroup(arrayListOf<Any>()).isEnabled())
    }
}
