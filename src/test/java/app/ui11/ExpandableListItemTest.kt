/*
 * Drives the expandable list item through Compose test clicks under Robolectric in two modes: left
 * to keep its own state, where each header tap flips the content and reports the new state, and
 * given a state by the caller, where a tap only reports the toggle and the caller's value decides
 * what is drawn. The header's content and state descriptions are checked against the app's string
 * resources.
 */
package app.ui11

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.connectivity2.LabelResolver
import app.ui.widgets.SheetState
import com.ixretra.oneapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppContextRule
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * The expandable list item: its header reads badge and subtitle, a tap on the header toggles the
 * content and reports the new state, and a state passed in by the caller decides what is shown.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandableListItemTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Registers one LabelResolver as a single definition in the test's app context.
     */
    @get:Rule
    val context = AppContextRule { single { LabelResolver() } }

    /**
     * Builds a matcher for the node's state description, the expanded or collapsed text that
     * accessibility services read.
     */
    private fun stateDescription(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, text)

    @Test
    fun aTapOnTheHeaderTogglesTheContentAndReportsTheNewState() {
        val app = RuntimeEnvironment.getApplication()
        val reported = mutableListOf<SheetState>()
        composeRule.setContent {
            ExpandableListItem(badge = "New", subtitle = "Wifi", onStateChange = { reported += it }) {
                Text("Network details")
            }
        }
        // The header reads the badge before the subtitle.
        val header = composeRule.onNodeWithContentDescription("New ,Wifi")
        // Before any tap the item is collapsed and its content is not composed.
        header.assert(stateDescription(app.getString(R.string.alttext_Collapsed)))
        composeRule.onNodeWithText("New").assertExists()
        composeRule.onNodeWithText("Network details").assertDoesNotExist()

        // The first tap expands: the content appears and the state description switches to the
        // expanded string.
        header.performClick()
        composeRule.onNodeWithText("Network details").assertExists()
        header.assert(stateDescription(app.getString(R.string.alttext_Expanded)))

        header.performClick()
        // Waiting for idle lets the collapse settle before the content is checked as gone; the
        // reported list then holds both new states in order.
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Network details").assertDoesNotExist()
        assertEquals(listOf(SheetState.Expanded, SheetState.Collapsed), reported)
    }

    @Test
    fun aStateGivenByTheCallerDecidesWhetherTheContentIsShown() {
        // Held in snapshot state so that assigning it later recomposes the item with the new
        // value.
        var state by mutableStateOf(SheetState.Expanded)
        val reported = mutableListOf<SheetState>()
        composeRule.setContent {
            ExpandableListItem(subtitle = "Wifi", state = state, onStateChange = { reported += it }) {
                Text("Network details")
            }
        }
        // Without a badge only the subtitle is read.
        composeRule.onNodeWithContentDescription("Wifi").assertExists()
        composeRule.onNodeWithText("Network details").assertExists()

        // A tap reports the toggle, but the caller's state stays in charge until it changes.
        composeRule.onNodeWithContentDescription("Wifi").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(SheetState.Collapsed), reported)
        // The reported Collapsed did not hide the content, because the item draws from the state
        // it was given.
        composeRule.onNodeWithText("Network details").assertExists()

        // Only once the caller's state changes does the content leave.
        state = SheetState.Collapsed
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Network details").assertDoesNotExist()
    }
}
