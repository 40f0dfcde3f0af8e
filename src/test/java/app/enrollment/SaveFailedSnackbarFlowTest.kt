/*
 * Invokes SaveFailedSnackbarFlow on a shared flow with a replay of one, so the emitted effect can
 * be read afterwards from the replay cache. Elapsed wall time of at least 500 ms shows that the
 * call waits before it emits.
 */
package app.enrollment

import app.api.Keys
import app.core2.UpdateApplianceNameEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SaveFailedSnackbarFlowTest {

    @Test
    fun reportsTheFailedSaveAfterAShortPause() = runBlocking {
        val effects = MutableSharedFlow<Any>(replay = 1)
        val started = System.currentTimeMillis()

        SaveFailedSnackbarFlow(effects)()

        assertTrue(System.currentTimeMillis() - started >= 500)
        assertEquals(
            UpdateApplianceNameEffect(false, Keys.keyOf("snackbar_save_failed"), null),
            effects.replayCache.single(),
        )
    }
}
