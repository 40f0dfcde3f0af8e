/*
 * Subclasses CheckoutViewModel so the two setters only record their calls. It then invokes
 * ThemeModeCallback with kinds 0 and 1, and the recorded list shows which setter each kind reaches
 * and that the boolean passes through unchanged.
 */
package app.elvinor

import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test

/** The fridge settings toggles: kind 0 switches the accent light, any other kind the sabbath mode. */
class ThemeModeCallbackTest {

    private class Settings : CheckoutViewModel() {
        val calls = mutableListOf<String>()
        /**
         * Throws, so any read of the state during a toggle fails the test.
         */
        override fun getState(): ElviNorSettingsViewState = throw UnsupportedOperationException()
        override fun setAccentLight(enabled: Boolean): Job = Job().also { calls += "accentLight=$enabled" }
        override fun setSabbathMode(enabled: Boolean): Job = Job().also { calls += "sabbath=$enabled" }
    }

    @Test
    fun eachToggleSetsItsOwnSetting() {
        val settings = Settings()

        ThemeModeCallback(settings, 0)(true)
        ThemeModeCallback(settings, 1)(false)
        ThemeModeCallback(settings, 1)(true)

        assertEquals(listOf("accentLight=true", "sabbath=false", "sabbath=true"), settings.calls)
    }
}
