/*
 * Wraps LazyItemContent.ITEM_CONTENT and ITEM_CONTENT_FALLBACK with composableLambdaInstance, with
 * tracking off and the keys as they stand. Each is placed inside a tagged Box in its own
 * LazyColumn item. The compose rule then measures both boxes, and each must be exactly 16 dp high.
 */
package app.feed.ui

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feed's lazy item lambdas, wrapped as the feed's ComposableLambdas wraps them, each draw a 16 dp gap. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LazyItemContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun bothItemLambdasDrawASixteenDpGap() {
        val first = composableLambdaInstance(2052797073, false, LazyItemContent.ITEM_CONTENT)
        val fallback = composableLambdaInstance(1553970298, false, LazyItemContent.ITEM_CONTENT_FALLBACK)
        composeRule.setContent {
            LazyColumn {
                // The item's LazyItemScope is captured as scope so it can be passed from inside
                // the Box as the lambda's receiver, together with the current composer and a
                // changed mask of 0.
                item { val scope = this; Box(Modifier.testTag("first")) { first.invoke(scope, currentComposer, 0) } }
                item { val scope = this; Box(Modifier.testTag("fallback")) { fallback.invoke(scope, currentComposer, 0) } }
            }
        }
        composeRule.onNodeWithTag("first").assertHeightIsEqualTo(16.dp)
        composeRule.onNodeWithTag("fallback").assertHeightIsEqualTo(16.dp)
    }
}
