package wheelpicker

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The value-based wheel picker: the read-out of the shown item (its own description, else the
 * fallback label, else the label), a drag that reports the item it ends on, and a disabled wheel.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WheelPickerKtTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val temps = listOf(30, 40, 50, 60, 70, 80)
    private val tag = "wheel host"

    /** Drags the wheel by [items] item steps (negative: up) and lifts the finger after it has stopped. */
    private fun drag(items: Float) {
        // One step is half the wheel height.
        val stepPx = with(composeRule.density) { (wheelHeight / 2).toPx() }
        composeRule.onNodeWithTag(tag).performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, items * stepPx / 10)) }
            advanceEventTime(500)
            up()
        }
        composeRule.waitForIdle()
    }

    @Test
    fun readsOutTheItemDescriptionThenTheFallbackLabelThenTheLabel() {
        var value by mutableStateOf(50)
        var descriptions by mutableStateOf(listOf("thirty", "forty", "fifty"))
        var fallback: ((Int) -> String)? by mutableStateOf({ t: Int -> "fallback $t" })
        composeRule.setContent {
            WheelPicker(
                modifier = Modifier,
                labelOf = { t: Int -> "$t°" },
                value = value,
                onValueChange = { _, _ -> },
                dividerColor = Color.Gray,
                list = temps,
                itemsContentDescription = descriptions,
                showFallbackLabels = true,
                fallbackLabelOf = fallback,
            )
        }
        composeRule.onNodeWithContentDescription("fifty").assertExists()

        // Past the end of the descriptions the fallback label is read out.
        value = 60
        composeRule.waitForIdle()
        composeRule.onNodeWithContentDescription("fallback 60").assertExists()

        // Without a fallback the plain label is read out.
        fallback = null
        composeRule.waitForIdle()
        composeRule.onNodeWithContentDescription("60°").assertExists()

        // A value that is not in the list shows the first item.
        value = 55
        descriptions = emptyList()
        composeRule.waitForIdle()
        composeRule.onNodeWithContentDescription("30°").assertExists()
    }

    @Test
    fun withoutFallbackLabelsOnlyTheItemDescriptionIsReadOut() {
        composeRule.setContent {
            WheelPicker(
                modifier = Modifier,
                value = 40,
                onValueChange = { _: Int, _ -> },
                dividerColor = Color.Gray,
                list = temps,
                itemsContentDescription = listOf("thirty", "forty"),
                fallbackLabelOf = { t: Int -> "fallback $t" },
            )
        }
        composeRule.onNodeWithContentDescription("forty").assertExists()
        composeRule.onNodeWithContentDescription("fallback 40").assertDoesNotExist()
    }

    @Test
    fun aDragReportsTheItemItEndsOnAndADisabledWheelIgnoresIt() {
        var value by mutableStateOf(50)
        var enabled by mutableStateOf(true)
        val reported = mutableListOf<Pair<Int, Int>>()
        composeRule.setContent {
            Box(Modifier.testTag(tag)) {
                WheelPicker(
                    modifier = Modifier,
                    value = value,
                    onValueChange = { t: Int, i -> reported += t to i; value = t },
                    dividerColor = Color.Gray,
                    list = temps,
                    enabled = enabled,
                )
            }
        }
        // Up by about two and a half steps: two items towards the end of the list.
        drag(-2.5f)
        assertEquals(listOf(70 to 4), reported)

        // Up far past the end: the wheel stops at the last item.
        drag(-8f)
        assertEquals(listOf(70 to 4, 80 to 5), reported)

        enabled = false
        composeRule.waitForIdle()
        drag(3f)
        assertEquals(listOf(70 to 4, 80 to 5), reported)
    }
}
