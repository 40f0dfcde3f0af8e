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
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The pie chart ring: equal slices with gaps, on a canvas turned 30 degrees clockwise. A tap on a
 * slice of the ring reports its index while the chart is enabled; in single-select mode the
 * caller's selected index is marked with a white-rimmed dot in the middle of its slice.
 *
 * Robolectric draws no frames by itself here, so [draw] draws the chart's view onto a bitmap, as a
 * device's frame would (the drawing also records where the slices lie, which taps need).
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PieChartTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val data = ChartDataCollection(listOf(ChartItem(Color.Red), ChartItem(Color.Green), ChartItem(Color.Blue)))
    private var view: View? = null

    private fun show(multiSelect: Boolean, enabled: () -> Boolean = { true }, selectedIndex: () -> Int, onSelect: (Int) -> Unit = {}) =
        composeRule.setContent {
            view = LocalView.current
            PieChart.PieChartContent(
                modifier = Modifier, data = data, width = 200.dp, height = 200.dp, stroke = 20.dp,
                progress = 1f, multiSelect = multiSelect, enabled = enabled(), selectedIndex = selectedIndex(),
                onSelect = onSelect,
            )
        }

    private fun draw(): Bitmap {
        composeRule.waitForIdle()
        val v = view!!
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { v.draw(android.graphics.Canvas(bitmap)) }
        return bitmap
    }

    // 200 dp chart with a 20 dp ring: the ring runs from 80 dp to 100 dp from the centre.
    // With progress 1 each of the 3 slices spans 60 degrees and is followed by a 60 degree gap:
    // slices at 0..60, 120..180 and 240..300 degrees of the canvas, i.e. 30..90, 150..210 and
    // 270..330 degrees on screen (clockwise from the right) after the 30 degree turn.
    private fun pointAt(screenDegrees: Double, radiusDp: Float, tangentialDp: Float = 0f): Offset {
        val d = composeRule.density.density
        val a = Math.toRadians(screenDegrees)
        val c = 100f * d
        return Offset(
            c + radiusDp * d * cos(a).toFloat() - tangentialDp * d * sin(a).toFloat(),
            c + radiusDp * d * sin(a).toFloat() + tangentialDp * d * cos(a).toFloat(),
        )
    }

    private fun tap(screenDegrees: Double, radiusDp: Float = 90f) {
        draw()
        composeRule.onRoot().performTouchInput { click(pointAt(screenDegrees, radiusDp)) }
        composeRule.waitForIdle()
    }

    /** The colour on the ring's centre line, 10.5 dp along the ring from the middle of a slice. */
    private fun Bitmap.colorNearSliceMiddle(screenDegrees: Double): Color {
        val p = pointAt(screenDegrees, 90f, tangentialDp = 10.5f)
        return Color(getPixel(p.x.toInt(), p.y.toInt()))
    }

    private fun assertColor(expected: Color, actual: Color) = assertTrue(
        "expected $expected, was $actual",
        abs(expected.red - actual.red) < 0.1f && abs(expected.green - actual.green) < 0.1f && abs(expected.blue - actual.blue) < 0.1f,
    )

    @Test
    fun sweepAngleDividesTheCircleInWholeDegreesAndScalesWithProgress() {
        assertEquals(51f, PieChart.sweepAngle(List(7) { it }, 1f))
        assertEquals(60f, PieChart.sweepAngle(List(3) { it }, 0.5f))
        assertEquals(0f, PieChart.sweepAngle(emptyList<Int>(), 1f))
    }

    @Test
    fun aTapOnASliceOfTheRingReportsItsIndexOnlyWhileEnabled() {
        var enabled by mutableStateOf(false)
        var selected by mutableStateOf(-1)
        val reported = mutableListOf<Int>()
        // As PieChartLayout does: the reported index is passed back in as selectedIndex.
        show(multiSelect = true, enabled = { enabled }, selectedIndex = { selected }, onSelect = { selected = it; reported += it })
        tap(180.0)
        assertEquals(emptyList<Int>(), reported)

        // The tap handler started before still sees the new value.
        enabled = true
        tap(180.0)
        tap(60.0)
        tap(120.0) // the gap after slice 0
        tap(300.0, radiusDp = 40f) // inside the hole
        tap(300.0)
        assertEquals(listOf(1, 0, 2), reported)
        assertEquals(2, selected)
    }

    @Test
    fun singleSelectMarksTheCallersIndexWithAWhiteRimmedDot() {
        show(multiSelect = false, selectedIndex = { 1 })
        val image = draw()
        // 10.5 dp from the dot's centre lies its white rim (9 to 12 dp) on the chosen slice ...
        assertColor(Color.White, image.colorNearSliceMiddle(180.0))
        // ... and plain ring colour on the other slices.
        assertColor(Color.Red, image.colorNearSliceMiddle(60.0))
        assertColor(Color.Blue, image.colorNearSliceMiddle(300.0))
    }

    @Test
    fun multiSelectDoesNotMarkTheCallersIndex() {
        show(multiSelect = true, selectedIndex = { 1 })
        assertColor(Color.Green, draw().colorNearSliceMiddle(180.0))
    }

    @Test
    fun multiSelectDrawsATappedSliceAfterItsIndexIsPassedBack() {
        var selected by mutableStateOf(-1)
        show(multiSelect = true, selectedIndex = { selected }, onSelect = { selected = it })
        tap(180.0)
        assertColor(Color.White, draw().colorNearSliceMiddle(180.0))
    }

    /**
     * A tapped slice, passed back in as selectedIndex the way PieChartLayout does: single-select writes
     * no state that its own composition reads, so the chart settles.
     */
    @Test
    fun singleSelectSettlesAfterATappedSliceIsPassedBack() {
        // Fail after 5 s instead of Espresso's 60 s when the composition never gets idle.
        IdlingPolicies.setMasterPolicyTimeout(5, TimeUnit.SECONDS)
        try {
            var selected by mutableStateOf(-1)
            show(multiSelect = false, selectedIndex = { selected }, onSelect = { selected = it })
            tap(60.0)
        } finally {
            IdlingPolicies.setMasterPolicyTimeout(60, TimeUnit.SECONDS)
        }
    }
}
