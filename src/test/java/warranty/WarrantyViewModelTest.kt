package warranty

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The product information screen's warranty section, its view model from the app's Koin: with no
 * one signed in the warranty cannot be read, so loading ends in the failed state, and reset goes
 * back to idle.
 */
@RunWith(RobolectricTestRunner::class)
class WarrantyViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedLoadEndsInTheFailedStateAndResetGoesBackToIdle() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<WarrantyViewModel>()
        assertSame(WarrantyIdle, model.getState())

        model.loadWarranty("appliance-1")
        repeat(100) { if (model.getState() !== WarrantyFailed) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertSame(WarrantyFailed, model.getState())

        model.reset()
        assertSame(WarrantyIdle, model.getState())
    }
}
