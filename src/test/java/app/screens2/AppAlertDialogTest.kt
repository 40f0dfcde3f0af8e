/*
 * Renders AppAlertDialog with showAlert on and off under Robolectric. With showAlert on, the test
 * finds the title and message by their text and clicks the upper-cased button labels. Each click
 * appends the caller's tag to a list, and the list's order is compared with the click order. With
 * showAlert off, the title never appears.
 */
package app.screens2

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's alert dialog shows its title and message, and its buttons run the caller's actions. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppAlertDialogTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsTitleMessageAndRunsTheActionOfTheClickedButton() {
        // Records which action ran and in what order, so a swapped callback would show up as a
        // wrong order.
        val clicks = mutableListOf<String>()
        composeRule.setContent {
            AppAlertDialog(
                showAlert = true,
                title = "Delete program",
                message = "This cannot be undone",
                negativeButtonLabel = "Cancel",
                onClickNegativeAction = { clicks += "negative" },
                positiveButtonLabel = "Delete",
                onClickPositiveAction = { clicks += "positive" },
            )
        }
        composeRule.onNodeWithText("Delete program").assertExists()
        composeRule.onNodeWithText("This cannot be undone").assertExists()
        // Button labels are shown in upper case.
        composeRule.onNodeWithText("DELETE").performClick()
        // Clicked after DELETE, so the expected list keeps positive before negative.
        composeRule.onNodeWithText("CANCEL").performClick()
        assertEquals(listOf("positive", "negative"), clicks)
    }

    @Test
    fun showsNothingWhileShowAlertIsFalse() {
        composeRule.setContent {
            // No negative label is given; with showAlert false, nothing of the dialog is composed
            // at all.
            AppAlertDialog(showAlert = false, title = "Delete program", message = "m", positiveButtonLabel = "Delete")
        }
        // The missing title stands for the whole dialog not being shown.
        composeRule.onNodeWithText("Delete program").assertDoesNotExist()
    }
}
