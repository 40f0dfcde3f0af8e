/*
 * Renders CaptionText alone under Robolectric with a bare Application and checks that a node
 * carrying the given string exists in the composed tree.
 */
package app.ui10

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A caption shows the caller's text. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CaptionTextTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsTheCaptionText() {
        composeRule.setContent { CaptionText("Program settings") }
        // onNodeWithText matches the whole text by default, so the caption must render the string
        // exactly as passed.
        composeRule.onNodeWithText("Program settings").assertExists()
    }
}
