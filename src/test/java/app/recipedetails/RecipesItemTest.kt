package app.recipedetails

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import app.api.Keys
import app.connectivity2.ResourceStrings
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** A recipes list item: the title kind shows the recipes title, the divider kinds show no text. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipesItemTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun theTitleKindShowsTheRecipesTitleAndTheDividersShowNoText() {
        val title = ResourceStrings.formatString(Keys.of("Recipes_Title"))
        assertTrue(title.isNotEmpty())
        val items = listOf(RecipesItem.HomeRefreshButton, RecipesItem(ResourceStrings), RecipesItem.BatchItemView)
        composeRule.setContent {
            LazyColumn {
                items.forEach { recipesItem -> item { with(recipesItem) { Content() } } }
            }
        }
        // Only the item built from the resource strings is the title; the shared items are dividers.
        composeRule.onAllNodesWithText(title).assertCountEquals(1)
    }
}
