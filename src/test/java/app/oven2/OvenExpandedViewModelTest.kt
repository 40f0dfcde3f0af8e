package app.oven2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The expanded oven card, its view model from the app's Koin with the navigation arguments: an
 * oven that cannot be read ends loading with the error flag (the promo scroll flag taken from the
 * arguments), and the assisted cooking badge is counted up to two showings only.
 */
@RunWith(RobolectricTestRunner::class)
class OvenExpandedViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun anUnreadableOvenEndsLoadingWithTheErrorFlag() {
        AndroidKeyStoreForTests.install()
        val arguments = SavedStateHandle(mapOf("applianceId" to "oven-1", "recipeOptimizerPromoScroll" to "TRUE"))
        val model = GlobalContext.get().get<OvenExpandedViewModel> { parametersOf(arguments) }
        repeat(100) { if (!model.state.hasError) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertTrue(model.state.hasError)
        assertFalse(model.state.progress)
        assertEquals("oven-1", model.state.applianceId)
        assertFalse(model.state.isRecipeOptimizerSupported)
        assertTrue(model.state.shouldScrollToBottom)
    }

    @Test
    fun theBadgeIsCountedUpToTwoShowings() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<OvenExpandedViewModel> { parametersOf(SavedStateHandle()) }
        repeat(3) { model.recordBadgePresentation() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, model.cookingCacheStorage.getBadgeIconPresentedCount())
    }
}
