package chart

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.espresso.IdlingPolicies
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A tapped slice, passed back in as selectedIndex the way PieChartLayout does: the chart settles. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PieChartSelectionTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val data = ChartDataCollection(listOf(ChartItem(Color.Red), ChartItem(Color.Green), ChartItem(Color.Blue)))
    private var view: View? = null

    // Fail after 5 s instead of Espresso's 60 s when the composition never gets idle.
    @Before
    fun shortIdleTimeout() = IdlingPolicies.setMasterPolicyTimeout(5, TimeUnit.SECONDS)

    @After
    fun defaultIdleTimeout() = IdlingPolicies.setMasterPolicyTimeout(60, TimeUnit.SECONDS)

    private fun showWithSelectionPassedBack(multiSelect: Boolean) {
        var selected by mutableStateOf(-1)
        composeRule.setContent {
            view = LocalView.current
            PieChart.PieChartContent(
                modifier = Modifier, data = data, width = 200.dp, height = 200.dp, stroke = 20.dp,
                progress = 1f, multiSelect = multiSelect, enabled = true, selectedIndex = selected,
                onSelect = { selected = it },
            )
        }
    }

    /** Draws the view as a device frame would (Robolectric draws none by itself here). */
    private fun draw(): Bitmap {
        composeRule.waitForIdle()
        val v = view!!
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { v.draw(android.graphics.Canvas(bitmap)) }
        return bitmap
    }

    /** Screen point [radiusDp] from the centre at [screenDegrees] clockwise, moved [tangentialDp] along the ring. */
    private fun pointAt(screenDegrees: Double, radiusDp: Float, tangentialDp: Float = 0f): Offset {
        val d = composeRule.density.density
        val a = Math.toRadians(screenDegrees)
        return Offset(
            100f * d + radiusDp * d * cos(a).toFloat() - tangentialDp * d * sin(a).toFloat(),
            100f * d + radiusDp * d * sin(a).toFloat() + tangentialDp * d * cos(a).toFloat(),
        )
    }

    private fun tapFirstSlice() {
        draw()
        // Slice 0 spans 30..90 degrees on screen; tap its middle on the ring's centre line.
        composeRule.onRoot().performTouchInput { click(pointAt(60.0, 90f)) }
    }

    /** Single-select writes no state that its own composition reads, so it gets idle. */
    @Test
    fun singleSelectSettlesAfterATappedSliceIsPassedBack() {
        showWithSelectionPassedBack(multiSelect = false)
        tapFirstSlice()
        composeRule.waitForIdle()
    }
}
