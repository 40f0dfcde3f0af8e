/*
 * Renders the loading item inside a lazy column, under Robolectric with a plain application, and
 * compares the tagged box's measured height with the sum of the theme's spacing tokens.
 */
package app.appliance.ui4

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme
import tokens.SpacingTokens

/** The loading list item draws the large (4 dp) divider with the theme's vertical spacing above and bottom spacing below. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingItemLambdaTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun drawsALargeDividerBetweenTheThemeSpacings() {
        composeRule.setContent {
            LazyColumn {
                // The lambda is invoked with the item scope, the current composer and 0 as its
                // last argument; the box only adds a tag so the node can be found.
                item { val scope = this; Box(Modifier.testTag("item")) { LoadingItemLambda.invoke(scope, currentComposer, 0) } }
            }
        }
        // The cast exposes the token functions, and the expected height follows the theme, so
        // changing a spacing token leaves this check valid.
        val spacing = AppTheme.INSTANCE.spacing as SpacingTokens
        composeRule.onNodeWithTag("item").assertHeightIsEqualTo(spacing.verticalSpacing() + 4.dp + spacing.bottomSpacing())
    }
}
