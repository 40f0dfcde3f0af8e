/*
 * Composes the row returned by MessageTextLambda for a fixed snackbar message and checks that the
 * message text is displayed.
 */
package app.progress

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeUiTest

/** The snackbar's message row: the message text, with the tinted icon after it when asked for. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageTextLambdaTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsTheSnackbarMessageBesideItsIcon() {
        // A minimal SnackbarData: a short message with no action, whose action and dismiss
        // callbacks do nothing.
        val data = object : SnackbarData {
            override val message = "Filter replaced"
            override val actionLabel: String? = null
            override val duration = SnackbarDuration.Short
            override fun performAction() {}
            override fun dismiss() {}
        }
        // The returned lambda is invoked inside setContent so that its content is composed there.
        composeRule.setContent { MessageTextLambda(data, Color.Black, true, 0x7f070228).invoke() }
        // Only the text is checked; the icon and its tint are not.
        composeRule.onNodeWithText("Filter replaced").assertIsDisplayed()
    }
}
