/*
 * Checks that LocaleHelper.showText announces its text for accessibility through the View in
 * LocalView. It announces once on first composition and again when the text state changes.
 */
package app.util

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** LocaleHelper.showText reads its text out through the current view, again when the text changes. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowTextTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Records each announceForAccessibility call instead of passing it on, so the test can read
     * what was announced and in what order.
     */
    private class AnnouncingView(context: Context) : View(context) {
        val announced = mutableListOf<CharSequence?>()
        override fun announceForAccessibility(text: CharSequence?) {
            announced += text
        }
    }

    @Test
    fun announcesTheTextAndAnnouncesANewTextWhenItChanges() {
        val view = AnnouncingView(RuntimeEnvironment.getApplication())
        var text by mutableStateOf("Program started")
        composeRule.setContent {
            // Providing the recording view as LocalView makes showText reach it instead of the
            // compose host's own view.
            CompositionLocalProvider(LocalView provides view) {
                LocaleHelper.showText(text)
            }
        }
        composeRule.waitForIdle()
        assertEquals(listOf<CharSequence?>("Program started"), view.announced)

        text = "Program finished"
        // Changing the state recomposes showText with the new text; waitForIdle runs that
        // recomposition before the list is checked, so the list then holds both texts in order.
        composeRule.waitForIdle()
        assertEquals(listOf<CharSequence?>("Program started", "Program finished"), view.announced)
    }
}
