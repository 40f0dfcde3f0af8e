/*
 * Tests ListItemLambda, a composable function object that is built with positional captured values
 * and then called directly with the current composer. Its captured content lambda is the item's
 * expandable body. The sheet state passed in decides whether that body shows, and a tap reports
 * the next state through the captured callback.
 */
package app.ui.widgets

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.connectivity2.LabelResolver
import app.listitem.ListItemPosition
import app.progress.MaterialTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The list item lambda shows the expandable item built from the values it captured and hands taps to the captured action. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListItemLambdaTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule { single { LabelResolver() } }

    @Test
    fun showsTheCapturedItemAndRunsTheCapturedActionOnTap() {
        // Collects every state the item hands to the captured callback.
        val reported = mutableListOf<SheetState>()
        // A plain composable lambda; the runtime compiles it to a ComposableLambda, which the
        // constructor's parameter type needs.
        val content: @Composable () -> Unit = { Text("Network details") }
        composeRule.setContent {
            // Values are positional: title "New", subtitle "Wifi", a color as the Long of its
            // packed value, the theme color, the Collapsed state, the state callback, the content,
            // then three Int values.
            val item = ListItemLambda(
                Modifier, Modifier, true, ListItemPosition.SINGLE, "New", "Wifi", null, Color.Black.value.toLong(),
                MaterialTheme.OnBackground, SheetState.Collapsed, { state: SheetState -> reported += state },
                content as ComposableLambda, 0, 0, 0,
            )
            // Runs the captured item inside this composition, with zero as its changed flags.
            item.invoke(currentComposer, 0)
        }
        // The captured title is shown as the item's badge, read before the subtitle.
        composeRule.onNodeWithText("New").assertExists()
        // The content stays hidden because the captured state is Collapsed.
        composeRule.onNodeWithText("Network details").assertDoesNotExist()
        // The clickable node's description joins title and subtitle with " ,".
        composeRule.onNodeWithContentDescription("New ,Wifi").performClick()
        // Lets the click's work finish before the reported list is read.
        composeRule.waitForIdle()
        // One tap on a collapsed item reports Expanded, once.
        assertEquals(listOf(SheetState.Expanded), reported)
    }
}
