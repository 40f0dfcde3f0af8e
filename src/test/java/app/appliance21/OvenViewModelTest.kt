/*
 * Checks OvenViewModel.turnOffAlarm for an applianceId of OV-1 taken from the SavedStateHandle.
 * The call must end with isStoppingAlarm false and a message set on the messageViewModel. The
 * model comes from the global Koin context, which stopKoin tears down after the test.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import appliance.oven.CavityPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/** Turning off a cavity's alarm from the oven's hero view (the view model from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class OvenViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aTurnOffForAnOvenTheAppDoesNotKnowFailsWithAMessageAndClearsTheFlag() {
        val model: OvenViewModel = GlobalContext.get().get {
            parametersOf(SavedStateHandle(mapOf("applianceId" to "OV-1")))
        }
        model.turnOffAlarm(CavityPosition.UPPER)
        // Twenty rounds of idling with a 25 ms sleep take about 500 ms. This lets the turn-off run
        // to its end before the flag and the message are read.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(false, model.isStoppingAlarm.value)
        assertNotNull(model.messageViewModel?.message?.value)
    }
}
