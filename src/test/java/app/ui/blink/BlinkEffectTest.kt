/*
 * Invokes BlinkEffect's body directly in a fresh DisposableEffectScope and inspects the
 * ApplianceFlag it returns. The third argument picks the blinker, with 1 giving kind 2 and 0
 * giving kind 1. The first argument decides whether the state toggles. Timing uses the real clock
 * and sleeps.
 */
package app.ui.blink

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BlinkEffectTest {

    @Test
    fun theFastBlinkerTogglesUntilTheEffectIsDisposed() {
        val state = mutableStateOf(false)
        val result = BlinkEffect(true, state, 1).invoke(DisposableEffectScope()) as ApplianceFlag
        assertEquals(2, result.kind)
        // The fast blinker flips the state every 800 ms.
        val deadline = System.currentTimeMillis() + 3000
        // Polls for up to 3 s, well over one 800 ms flip.
        while (!state.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(state.value)

        result.dispose()
        // The pause lets a flip already under way land before the value is sampled.
        Thread.sleep(100)
        val afterDispose = state.value
        // One second spans more than one flip period, so an unchanged value shows the blinker has
        // stopped.
        Thread.sleep(1000)
        assertEquals(afterDispose, state.value)
    }

    @Test
    fun variantZeroStartsTheSlowBlinkerAndADisabledBlinkerNeverToggles() {
        val state = mutableStateOf(false)
        val result = BlinkEffect(false, state, 0).invoke(DisposableEffectScope()) as ApplianceFlag
        assertEquals(1, result.kind)
        Thread.sleep(200)
        assertFalse(state.value)
        result.dispose()
    }
}
