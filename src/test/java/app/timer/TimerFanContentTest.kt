package app.timer

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme.AppThemeDefaults
import wheelpicker.wheelHeight
import testsupport.AppContextRule

/**
 * The fan timer content: the "turn off in" title over two wheel pickers, whose chosen values go to
 * onClick (first wheel) and onCancel (second wheel, only among its enabled choices); kind 0 leaves
 * room for a pager indicator under the title, other kinds a section gap.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimerFanContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val hours = (0..5).map { "$it" }
    private val minutes = listOf("00", "15", "30", "45")
    private val title get() = ResourceStrings.getString2(Keys.textKey("Timer_Fan_TurnOffIn"))

    @get:Rule
    val context = AppContextRule()

    /** The wheels' read-out boxes (cleared semantics; no item descriptions are given here). */
    private fun wheels(): List<SemanticsNodeInteraction> {
        val empty = SemanticsMatcher("a wheel's read-out") { n: SemanticsNode -> n.config.isClearingSemantics }
        val all = composeRule.onAllNodes(empty, useUnmergedTree = true)
        val count = all.fetchSemanticsNodes().size
        assertEquals(2, count)
        // Left to right: the first wheel, then the second.
        return (0 until count).map { all[it] }.sortedBy { it.fetchSemanticsNode().boundsInRoot.left }
    }

    /** Drags [wheel] by [items] item steps (negative: up, towards later items) and lifts the finger after it has stopped. */
    private fun drag(wheel: SemanticsNodeInteraction, items: Float) {
        val stepPx = with(composeRule.density) { (wheelHeight / 2).toPx() }
        wheel.performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, items * stepPx / 10)) }
            advanceEventTime(500)
            up()
        }
        composeRule.waitForIdle()
    }

    @Test
    fun showsTheTitleAndHandsEachWheelsChosenValueToItsListener() {
        val clicked = mutableListOf<Pair<Int, String>>()
        val cancelled = mutableListOf<Pair<Int, String>>()
        composeRule.setContent {
            TimerFanContent(
                labelResolver = LabelResolver(),
                title = "1", items = hours, values = emptyList(), onClick = { i, v -> clicked += i to v },
                subtitle = "15", labels = minutes, choices = listOf("15", "30"), onCancel = { i, v -> cancelled += i to v },
                kind = 0,
            )
        }
        assertTrue(title.isNotBlank())
        composeRule.onNodeWithText(title).assertExists()
        val (first, second) = wheels()

        // First wheel, every value enabled: up by about two and a half steps from "1" ends on "3".
        drag(first, -2.5f)
        assertEquals(listOf(3 to "3"), clicked)
        assertEquals(emptyList<Pair<Int, String>>(), cancelled)

        // Second wheel (the drag first takes up the touch slop): "30" is among the choices and goes to onCancel; "45" is not and goes nowhere.
        drag(second, -1.5f)
        assertEquals(listOf(2 to "30"), cancelled)
        drag(second, -2.5f)
        assertEquals(listOf(2 to "30"), cancelled)
        assertEquals(listOf(3 to "3"), clicked)
    }

    @Test
    fun kindZeroPutsTheIndicatorGapUnderTheTitleOtherKindsTheSectionGap() {
        var kind by mutableStateOf(0)
        composeRule.setContent {
            Box {
                TimerFanContent(
                    LabelResolver(), "1", hours, emptyList(), { _, _ -> }, "15", minutes, emptyList(), { _, _ -> }, kind,
                )
            }
        }
        fun gapUnderTitle(): Float {
            val titleBottom = composeRule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.bottom
            return wheels()[0].fetchSemanticsNode().boundsInRoot.top - titleBottom
        }
        val kindZeroGap = gapUnderTitle()
        kind = 1
        composeRule.waitForIdle()
        composeRule.onNodeWithText(title).assertExists()
        val otherGap = gapUnderTitle()
        kind = 7
        composeRule.waitForIdle()
        assertEquals(otherGap, gapUnderTitle(), 0.5f)

        // Kind 0: indicator height plus the pickers' top padding (horizontal padding); other kinds:
        // section spacing under the title plus the top padding.
        val d = AppThemeDefaults.dimens
        val expected = with(composeRule.density) {
            (d.indicatorSize() + d.horizontalPadding()).toPx() - (d.sectionSpacing() + d.topPadding()).toPx()
        }
        assertTrue(expected != 0f)
        assertEquals(expected, kindZeroGap - otherGap, 0.5f)
    }
}
