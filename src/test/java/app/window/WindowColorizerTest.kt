/*
 * Runs WindowColorizer on a view inside a Robolectric activity at SDK 33 and checks the window's
 * navigation bar color, its contrast enforcement and the light-appearance flag. A view whose
 * context is not an activity is refused with IllegalArgumentException.
 */
package app.window

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [33])
class WindowColorizerTest {

    @Test
    fun theNavigationBarTakesTheColorWithContrastEnforced() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        val colorizer = WindowColorizer(view)
        val controller = WindowInsetsControllerCompat(activity.window, view)

        // The color is passed as a Long with the ARGB value in its upper 32 bits, so 0xFF336699 is
        // shifted left by 32, and the window reports it back as a plain ARGB int.
        colorizer.applyNavigationBarColor(0xFF336699L shl 32, forceContrast = true)
        assertEquals(0xFF336699.toInt(), activity.window.navigationBarColor)
        assertTrue(activity.window.isNavigationBarContrastEnforced)
        assertTrue(controller.isAppearanceLightNavigationBars)

        colorizer.applyNavigationBarColor(0xFF112233L shl 32, forceContrast = false)
        assertEquals(0xFF112233.toInt(), activity.window.navigationBarColor)
        // With forceContrast false and 0xFF112233, the light-appearance flag is cleared.
        assertFalse(controller.isAppearanceLightNavigationBars)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewOutsideAnyActivityIsRefused() {
        // A View built on the application context has no activity to reach.
        WindowColorizer(View(RuntimeEnvironment.getApplication()))
    }
}
