package wheelpicker

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The index-based wheel picker: it reads out its description and the selected item's label, runs
 * the caller's action on an accessibility tap, follows a drag and reports the item it settles on,
 * and ignores drags while disabled.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WheelPickerTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val hours = (0..9).toList()
    private val description = "Hours"

    private fun state(label: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, label)

    /** Drags the wheel by [items] item heights (negative: up) and lifts the finger after it has stopped. */
    private fun drag(items: Float, lift: Boolean = true) {
        // One item is half the picker height.
        val itemPx = with(composeRule.density) { (PickerHeight / 2).toPx() }
        composeRule.onNodeWithContentDescription(description).performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, items * itemPx / 10)) }
            if (lift) {
                advanceEventTime(500)
                up()
            }
        }
        composeRule.waitForIdle()
    }

    @Test
    fun readsOutTheSelectedLabelAndRunsTheAccessibilityAction() {
        var taps = 0
        composeRule.setContent {
            WheelPicker(
                modifier = Modifier,
                labelOf = { h: Int -> "$h h" },
                selectedIndex = 3,
                onValueChange = { _, _ -> },
                onAccessibilityDoubleTap = { taps++ },
                dividerColor = Color.Gray,
                list = hours,
                enabled = true,
                contentDescription = description,
            )
        }
        composeRule.onNodeWithContentDescription(description)
            .assert(state("3 h"))
            .performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, taps)
    }

    @Test
    fun aDragMovesTheSelectionAndReportsTheItemItSettlesOn() {
        var selected by mutableStateOf(3)
        val reported = mutableListOf<Pair<Int, Int>>()
        composeRule.setContent {
            WheelPicker(
                modifier = Modifier,
                selectedIndex = selected,
                onValueChange = { i, h: Int -> reported += i to h; selected = i },
                onAccessibilityDoubleTap = {},
                dividerColor = Color.Gray,
                list = hours,
                enabled = true,
                contentDescription = description,
            )
        }
        // Dragging up by about two and a half items moves two items towards the end of the list;
        // while the finger is down the read-out follows the offset.
        drag(-2.5f, lift = false)
        composeRule.onNodeWithContentDescription(description).assert(state("5"))
        composeRule.onNodeWithContentDescription(description).performTouchInput {
            advanceEventTime(500)
            up()
        }
        composeRule.waitForIdle()
        assertEquals(listOf(5 to 5), reported)
        composeRule.onNodeWithContentDescription(description).assert(state("5"))

        // Dragging down far past the start stops at the first item.
        drag(9f)
        assertEquals(listOf(5 to 5, 0 to 0), reported)
        composeRule.onNodeWithContentDescription(description).assert(state("0"))
    }

    @Test
    fun aDisabledPickerIgnoresDrags() {
        val reported = mutableListOf<Int>()
        composeRule.setContent {
            WheelPicker(
                modifier = Modifier,
                selectedIndex = 3,
                onValueChange = { i, _: Int -> reported += i },
                onAccessibilityDoubleTap = {},
                dividerColor = Color.Gray,
                list = hours,
                enabled = false,
                contentDescription = description,
            )
        }
        drag(-2.5f)
        assertEquals(emptyList<Int>(), reported)
        composeRule.onNodeWithContentDescription(description).assert(state("3"))
    }
}
