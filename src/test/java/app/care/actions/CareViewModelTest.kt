/*
 * One test resolves the care view model from the started Koin graph with no appliance loaded,
 * sends START and checks that the state is unchanged, no button is marked as loading and
 * loadingState stays true.
 */
package app.care.actions

import care.SolroNixViewState
import commands.CommandType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/** The care screens' view model from the app's Koin, before an appliance has reached it. */
@RunWith(RobolectricTestRunner::class)
class CareViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAnApplianceACommandIsNotSentAndTheScreenKeepsLoading() {
        val model = GlobalContext.get().get<CareViewModel>()
        val before = model.getState()
        model.sendCommand(CommandType.START)
        // Five rounds of idling the main looper, with a 20 ms sleep each, give work from other
        // threads time to post back before the state is read.
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val state = model.getState() as SolroNixViewState
        assertEquals(before, state)
        assertNull(state.careProductState.loadingButton)
        assertEquals(true, model.loadingState.value)
    }
}
