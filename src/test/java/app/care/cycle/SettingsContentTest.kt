/*
 * One Compose test renders the settings sections under a plain Application and the app context
 * rule. It finds the remove-device button by its test tag, checks that the Remove label's bounds
 * lie inside the button's, and checks that no DeleteMap label exists for the value 19 passed to
 * SettingsContent.
 */
package app.care.cycle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule
import testsupport.ComposeUiTest

/** The settings sections show each button with its own label. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun removeDeviceButtonShowsTheRemoveLabel() {
        // SettingsContent returns a composable that is invoked at once; the remembered false state
        // is its second argument.
        composeRule.setContent { SettingsContent(19, remember { mutableStateOf(false) })() }
        val button = composeRule.onNodeWithTag("WelveMexView remove device button").getUnclippedBoundsInRoot()
        // useUnmergedTree finds the label as its own node even where the button merges its
        // children's semantics.
        val label = composeRule.onNodeWithText("Remove_Button", useUnmergedTree = true).assertIsDisplayed().getUnclippedBoundsInRoot()
        assertTrue(label.top >= button.top && label.bottom <= button.bottom && label.left >= button.left && label.right <= button.right)
        composeRule.onNodeWithText("DeleteMap_Button").assertDoesNotExist()
    }
}
