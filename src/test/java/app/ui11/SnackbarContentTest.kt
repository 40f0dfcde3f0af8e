/*
 * Draws one snackbar for every LogLevel2 value in a column and checks that each message is
 * displayed, with a test keystore installed first and Koin stopped after each test.
 */
package app.ui11

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import app.animation.CustomSnackbarVisuals
import app.animation.LogLevel2
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.ComposeUiTest

/** The app's snackbar draws a message of each severity (each reads its severity label). */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class SnackbarContentTest {

    /**
     * Installed in the initializer, so the keystore is in place before the compose rule below is
     * created.
     */
    init {
        AndroidKeyStoreForTests.install()
    }

    @get:Rule
    val composeRule = createComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * A minimal SnackbarData: the visuals carry the level and the message, and action and dismiss
     * do nothing.
     */
    private fun data(type: LogLevel2, message: String) = object : SnackbarData {
        override val visuals: SnackbarVisuals = CustomSnackbarVisuals(type, 0L, false, null, message, null)
        override fun performAction() {}
        override fun dismiss() {}
    }

    @Test
    fun aSnackbarOfEachSeverityDrawsItsMessage() {
        val shown = LogLevel2.entries.map { it to data(it, "Message ${it.name}") }
        composeRule.setContent {
            androidx.compose.foundation.layout.Column { shown.forEach { (_, d) -> SnackbarContent(d) } }
        }
        // Searched in the unmerged tree, where each message text is its own node.
        shown.forEach { (type, _) -> composeRule.onNodeWithText("Message ${type.name}", useUnmergedTree = true).assertIsDisplayed() }
    }
}
