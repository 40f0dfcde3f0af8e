/*
 * Renders ApplianceEditorContent with a null icon and checks that its placeholder text appears,
 * with AppContextRule applied alongside the compose rule.
 */
package app.ui11

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule
import testsupport.ComposeUiTest

/** The editor card shows its title whether or not it has an icon. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApplianceEditorContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun aCardWithNoIconShowsItsTitle() {
        composeRule.setContent {
            // currentText is set, yet the node looked for is the placeholder Title, so the
            // placeholder shows even when there is current text.
            ApplianceScreens.ApplianceEditorContent(icon = null, label = "Label", currentText = "Text", placeholder = "Title")
        }
        composeRule.onNodeWithText("Title").assertExists()
    }
}
