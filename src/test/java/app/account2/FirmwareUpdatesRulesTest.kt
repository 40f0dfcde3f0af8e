package app.account2

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The firmware update consent's rule: the account state takes what the account service holds, nothing else. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdatesRulesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theConsentChangesOnlyWithTheServicesAnswer() {
        testsupport.AndroidKeyStoreForTests.install()
        val core = (GlobalContext.get().get<FlowViewModel>().getState() as AppState).coreState
        assertFalse(core.accountState.firmwareUpdates)
        // Asking to set it changes nothing yet: the checkbox shows what the service holds.
        assertSame(core, FirmwareUpdatesHandler.reduce(core, SetFirmwareUpdates(true)))
        val on = FirmwareUpdatesHandler.reduce(core, FirmwareUpdatesChanged(true))
        assertTrue(on.accountState.firmwareUpdates)
        assertFalse(FirmwareUpdatesHandler.reduce(on, FirmwareUpdatesChanged(false)).accountState.firmwareUpdates)
        // A finished read gives what the service holds.
        assertTrue(FirmwareUpdatesHandler.reduce(core, GetFirmwareUpdatesDone(true, null, null)).accountState.firmwareUpdates)
    }
}
