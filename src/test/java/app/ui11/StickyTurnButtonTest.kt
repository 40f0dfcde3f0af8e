/*
 * Renders StickyTurnButton under Robolectric and finds it by one of two test tags, one for each
 * value of isOn. Snapshot state lets each test change isOn, isDisabled or isVisible after
 * composing, and a counter in the click lambda shows whether a tap reached the caller.
 */
package app.ui11

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.ixretra.oneapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The sticky turn on/off button: its label and tag follow isOn, it can be disabled or left out, and a tap runs the caller's action. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StickyTurnButtonTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Only one of the two tags is present at a time, matching isOn.
     */
    private val onTag = "StickyContainerContent turn on button"
    private val offTag = "StickyContainerContent turn off button"

    @get:Rule
    val context = AppContextRule()

    @Test
    fun showsTheTurnOnOrTurnOffLabelAndRunsTheActionOnTap() {
        val app = RuntimeEnvironment.getApplication()
        // Held in snapshot state so that assigning it recomposes the button.
        var isOn by mutableStateOf(true)
        var clicks = 0
        composeRule.setContent {
            StickyTurnButton(isOn = isOn, isDisabled = false, isVisible = true, buttonClicked = { clicks++ })
        }
        // With isOn true the turn-on tag carries the Remote_TurnOn string and is enabled, and the
        // tap runs the action once.
        composeRule.onNodeWithTag(onTag, useUnmergedTree = false)
            .assertTextEquals(app.getString(R.string.Remote_TurnOn))
            .assertIsEnabled()
            .performClick()
        composeRule.onNodeWithTag(offTag).assertDoesNotExist()
        assertEquals(1, clicks)

        // Switching isOn swaps tag and label to turn off; waitForIdle lets the recomposition
        // finish before the checks.
        isOn = false
        composeRule.waitForIdle()
        composeRule.onNodeWithTag(onTag).assertDoesNotExist()
        // A tap in the off state runs the same action, bringing the count to two.
        composeRule.onNodeWithTag(offTag).assertTextEquals(app.getString(R.string.Remote_TurnOff)).performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun aDisabledButtonStaysShownButIgnoresTapsAndAnInvisibleOneIsLeftOut() {
        var isDisabled by mutableStateOf(true)
        var isVisible by mutableStateOf(true)
        var clicks = 0
        composeRule.setContent {
            StickyTurnButton(isOn = true, isDisabled = isDisabled, isVisible = isVisible, buttonClicked = { clicks++ })
        }
        // Disabled, the button is still found but reports not enabled, and a tap leaves the count
        // at zero.
        composeRule.onNodeWithTag(onTag).assertIsNotEnabled().performClick()
        assertEquals(0, clicks)

        // Visibility does not depend on enablement: an enabled but invisible button is absent.
        isDisabled = false
        isVisible = false
        composeRule.waitForIdle()
        // With isVisible false the node is gone from the tree.
        composeRule.onNodeWithTag(onTag).assertDoesNotExist()
    }
}
