/*
 * Composes LanguageTitleItem inside a LazyColumn item by calling its invoke with the item scope,
 * the current composer and 0. It then checks that the title text appears. With AppContextRule's
 * key table, that visible text is the key name itself.
 */
package app.settings.items

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The settings' language title item. Texts come from the key table, whose entries hold their own key names. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageTitleItemTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun languageTitleItemShowsTheLanguageTitle() {
        val item = LanguageTitleItem()
        composeRule.setContent {
            // invoke takes the lazy item scope as its first argument, so it has to run inside an
            // item block.
            LazyColumn { item { item.invoke(this, currentComposer, 0) } }
        }
        composeRule.onNodeWithText("Language_Title").assertExists()
    }
}
