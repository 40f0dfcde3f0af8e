/*
 * Composes ProgressBar with animation off and checks its texts and the colours drawn around its
 * ring. Before each test the application is put in AppContextHolder and Koin is started with a
 * LanguageService, and both are undone afterwards. The second test changes current and target
 * through state, redraws the view into a bitmap and samples single pixels on the ring at given
 * angles.
 */
package app.progress

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import app.ui10.AppContextHolder
import com.ixretra.oneapp.android.R
import language.LanguageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.AppTheme
import kotlin.math.cos
import kotlin.math.sin

/**
 * The temperature gauge shows the current and target readings under their headers, a slash between
 * them, and the extra text; its arc covers the share of the target reached.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressBarTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { LanguageService() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun showsTheCurrentAndTargetReadingsAndTheExtraText() {
        val app = RuntimeEnvironment.getApplication()
        composeRule.setContent {
            ProgressBar(
                modifier = Modifier,
                currentTemperature = 45,
                targetTemperature = 180,
                progressBarSize = ProgressBarSize(240.dp),
                animate = false,
                extraText = "Preheating",
            )
        }
        // The degrees text is read from the app's resources, so the expected strings follow
        // whatever the template holds.
        val degrees = app.getString(R.string.Temp_DegreesOnly)
        composeRule.onNodeWithText(app.getString(R.string.Current_Header)).assertExists()
        composeRule.onNodeWithText(app.getString(R.string.TargetTemp_Header)).assertExists()
        // Each reading fills the first placeholder of the degrees text.
        composeRule.onNodeWithText(degrees.replace("{0}", "45")).assertExists()
        composeRule.onNodeWithText(degrees.replace("{0}", "180")).assertExists()
        // The slash between the readings is its own text node, padded with spaces.
        composeRule.onNodeWithText(" / ").assertExists()
        composeRule.onNodeWithText("Preheating").assertExists()
    }

    @Test
    fun theArcCoversTheShareOfTheTargetReached() {
        lateinit var view: View
        // Held in state so that assigning them below recomposes the bar before the next sample.
        var current by mutableStateOf(45)
        var target by mutableStateOf(180)
        composeRule.setContent {
            // The hosting view is captured so colourAt can draw it into a bitmap.
            view = LocalView.current
            ProgressBar(
                modifier = Modifier,
                currentTemperature = current,
                targetTemperature = target,
                progressBarSize = ProgressBarSize(200.dp),
                animate = false,
                extraText = "",
            )
        }
        // The colour on the middle of the ring at [degrees] clockwise from twelve o'clock.
        fun colourAt(degrees: Double): Int {
            var bitmap: Bitmap? = null
            // runOnIdle waits for pending recomposition, so the bitmap reflects the latest current
            // and target.
            composeRule.runOnIdle {
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    .also { view.draw(android.graphics.Canvas(it)) }
            }
            val px = composeRule.density.density
            // Half of the bar's 200 dp size, in pixels, which assumes the bar sits at the view's
            // top-left.
            val centre = 100f * px
            // The sampled radius is the centre less half of spacing, in pixels.
            val radius = centre - spacing.value / 2 * px
            val a = Math.toRadians(degrees)
            // Angles run clockwise from twelve o'clock with y growing downwards: 90 degrees gives
            // (centre + radius, centre), which is three o'clock.
            return bitmap!!.getPixel((centre + radius * sin(a)).toInt(), (centre - radius * cos(a)).toInt())
        }
        // Expected colours come from the theme, so the check holds whatever those colours are.
        val arc = AppTheme.colors.progressIndicator.toArgb()
        val track = AppTheme.colors.progressTrack.toArgb()

        // 45 of 180 is a quarter: the arc ends at three o'clock and the track shows beyond it.
        assertEquals(arc, colourAt(45.0))
        // 135 degrees is past the quarter the arc covers.
        assertEquals(track, colourAt(135.0))

        // A target of zero shows the bare track.
        target = 0
        // 45 degrees, inside the arc before, now shows the track.
        assertEquals(track, colourAt(45.0))

        // A reading above the target closes the ring.
        current = 200
        target = 150
        // 200 over 150 exceeds one, so even 315 degrees, in the last quarter, is arc.
        assertEquals(arc, colourAt(315.0))
    }
}
