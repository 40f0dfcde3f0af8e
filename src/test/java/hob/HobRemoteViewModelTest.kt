package hob

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The hob screen's view model from the app's Koin: a level for a zone the hob does not report (no
 * hob in the store yet) is refused with the save-failed message and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class HobRemoteViewModelTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun aLevelForAnUnreportedZoneIsRefused() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<HobRemoteViewModel> { parametersOf("hb-1") }
        model.setZoneLevel(1, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("snackbar_save_failed", model.uiState.value.message)
        assertFalse(model.uiState.value.isBusy)
        assertTrue(cloud.server.receivedAt("/sendCommands/hb-1").isEmpty())
    }
}
