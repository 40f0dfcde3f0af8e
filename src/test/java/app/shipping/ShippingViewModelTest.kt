package app.shipping

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.SideEffectEvent
import kotlinx.coroutines.flow.SharedFlow
import testsupport.AndroidKeyStoreForTests

/**
 * The shipping screen's view model from the app's Koin (as the screen's koinViewModel() gets it):
 * with no one signed in the methods cannot be read, so loading ends with no methods and the
 * screen is told of the failure.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedLoadEndsLoadingAndTellsTheScreen() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<ShippingViewModel>()
        val events = ArrayList<SideEffectEvent>()
        @Suppress("UNCHECKED_CAST")
        val job = CoroutineScope(Dispatchers.Main).launch { (model.sideEffectFlow as SharedFlow<SideEffectEvent>).collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        model.onStart()
        repeat(50) { if (events.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(listOf<SideEffectEvent>(ShippingEffect.Failed), events)
        assertFalse(model.getState().isLoading)
        assertTrue(model.getState().methods.isEmpty())

        events.clear()
        model.onMethodSelected("standard")
        repeat(50) { if (events.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf<SideEffectEvent>(ShippingEffect.Failed), events)
        assertEquals("standard", model.getState().selectedCode)
        assertFalse(model.getState().isLoading)
        job.cancel()
    }
}
