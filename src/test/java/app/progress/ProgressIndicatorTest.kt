package app.progress

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.cos
import kotlin.math.sin

/**
 * The progress arc: drawn clockwise from twelve o'clock; when animated it grows from where it
 * stood after the delay, otherwise it is drawn at once; a nearly full circle can be kept open.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressIndicatorTest {
    @get:Rule
    val composeRule = createComposeRule()

    private lateinit var view: View
    private val arcColor = Color.Red.toArgb()

    /** The colour on the middle of the arc's stroke at [degrees] clockwise from twelve o'clock. */
    private fun colourAt(degrees: Double, sizeDp: Float): Int {
        var bitmap: Bitmap? = null
        composeRule.runOnIdle {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                .also { view.draw(android.graphics.Canvas(it)) }
        }
        val px = composeRule.density.density
        val centre = sizeDp / 2 * px
        val radius = centre - spacing.value / 2 * px
        val a = Math.toRadians(degrees)
        return bitmap!!.getPixel((centre + radius * sin(a)).toInt(), (centre - radius * cos(a)).toInt())
    }

    @Test
    fun anAnimatedArcGrowsAfterTheDelayFromWhereItStoodAndAStaticOneIsDrawnAtOnce() {
        composeRule.mainClock.autoAdvance = false
        var progress by mutableStateOf(0.25f)
        var animate by mutableStateOf(true)
        composeRule.setContent {
            view = LocalView.current
            ProgressIndicator(Modifier.size(200.dp), Color.Red, progress, false, animate, 1000, 200)
        }
        // Nothing is drawn before the animation starts.
        assertNotEquals(arcColor, colourAt(20.0, 200f))

        // Halfway through the 1000 ms after the 200 ms delay, half of the 90 degrees are drawn.
        composeRule.mainClock.advanceTimeBy(700)
        assertEquals(arcColor, colourAt(20.0, 200f))
        assertNotEquals(arcColor, colourAt(70.0, 200f))
        composeRule.mainClock.advanceTimeBy(600)
        assertEquals(arcColor, colourAt(70.0, 200f))
        assertNotEquals(arcColor, colourAt(135.0, 200f))

        // A new target animates on from the 90 degrees already drawn.
        progress = 0.5f
        composeRule.mainClock.advanceTimeBy(100)
        assertEquals(arcColor, colourAt(70.0, 200f))
        assertNotEquals(arcColor, colourAt(135.0, 200f))
        composeRule.mainClock.advanceTimeBy(1200)
        assertEquals(arcColor, colourAt(160.0, 200f))
        assertNotEquals(arcColor, colourAt(225.0, 200f))

        // Without animation the new sweep is drawn at once.
        animate = false
        progress = 0.75f
        composeRule.mainClock.advanceTimeByFrame()
        assertEquals(arcColor, colourAt(250.0, 200f))
        assertNotEquals(arcColor, colourAt(315.0, 200f))
    }

    @Test
    fun aFullCircleIsLeftOpenOnlyWhenClamped() {
        var clamp by mutableStateOf(true)
        composeRule.setContent {
            view = LocalView.current
            ProgressIndicator(Modifier.size(300.dp), Color.Red, 1f, clamp, false, 1000, 200)
        }
        // Clamped, the arc stops at 355 degrees, leaving a gap just before twelve o'clock.
        assertNotEquals(arcColor, colourAt(357.5, 300f))
        assertEquals(arcColor, colourAt(350.0, 300f))
        clamp = false
        assertEquals(arcColor, colourAt(357.5, 300f))
    }
}
