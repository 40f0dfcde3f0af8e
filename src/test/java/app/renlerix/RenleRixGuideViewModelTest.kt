package app.renlerix

import android.os.Looper
import app.hob.ChildLockStepsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The child lock guide, its view model from the app's Koin with the guide id the screen passes:
 * the guide's steps are shown once the appliance's state arrives.
 */
@RunWith(RobolectricTestRunner::class)
class RenleRixGuideViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theGuideShowsItsSteps() {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        val model = koin.get<RenleRixGuideViewModel> { parametersOf("appliance-1") }
        repeat(100) { if (model.getState().childLockGuide.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(ChildLockStepsProvider.STANDARD.steps, model.getState().childLockGuide)
    }
}
