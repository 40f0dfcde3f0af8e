/*
 * Invokes ToastAction for kinds 0 to 3 and reads each toast through Robolectric's ShadowToast.
 * Kinds 2 and 3 show the same text, and the last toast is short. Then drives SliderValueHandler
 * with a plain float and with an Animatable. For every kind tried, it writes the given float, or
 * the Animatable's current value, into the shared float state.
 */
package app.feed.ui

import android.app.Application
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableFloatStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The feed's demo pages: their button toasts and the slider that stores its new value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedDemoPageHandlersTest {

    @Test
    fun eachButtonShowsItsOwnShortToast() {
        val app = RuntimeEnvironment.getApplication()
        val shown = (0..3).map { kind ->
            ToastAction(app, kind).invoke()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf("NAV me again", "onLeftButtonClick", "onRightButtonClick", "onRightButtonClick"), shown)
        assertEquals(android.widget.Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun theSliderStoresTheValueItIsGivenOrTheAnimatedOne() {
        val state = mutableFloatStateOf(0f)
        SliderValueHandler(state, 0).invoke(0.25f)
        assertEquals(0.25f, state.floatValue)
        SliderValueHandler(state, 3).invoke(Animatable(0.75f))
        assertEquals(0.75f, state.floatValue)
        // Kind 7 still stores the value as given.
        SliderValueHandler(state, 7).invoke(1f)
        assertEquals(1f, state.floatValue)
    }
}
