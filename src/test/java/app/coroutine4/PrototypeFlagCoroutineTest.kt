/*
 * Checks when PrototypeFlagCoroutine sets a BooleanRef, which stays false unless the coroutine
 * sets it. The flag is checked across three onboarding screen ids.
 */
package app.coroutine4

import app.onboarding.ScreenId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The slide-direction flag of the onboarding screens: off only on the household prototype. */
class PrototypeFlagCoroutineTest {

    /**
     * BooleanRef starts as false, so the result is true only if the coroutine sets the flag.
     */
    private fun flagOn(screen: ScreenId): Boolean = runBlocking {
        val flag = Ref.BooleanRef()
        PrototypeFlagCoroutine(flag, screen).invoke(this)
        flag.element
    }

    @Test
    fun theFlagIsSetOnEveryScreenButTheHouseholdPrototype() {
        assertFalse(flagOn(ScreenId.HOUSEHOLD_PROTOTYPE))
        assertTrue(flagOn(ScreenId.NONE))
        assertTrue(flagOn(ScreenId.ACCOUNT_COUNTRY_SELECTOR))
    }
}
