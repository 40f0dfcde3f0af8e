/*
 * Renders showOptionalText three times under one shared test tag in a Compose rule hosted by
 * Robolectric, then counts the tagged nodes to show that only the non-empty text produced one.
 */
package app.ui11

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** EventMappers' optional text shows only a text that is neither null nor empty. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventMappersComposeTest {
    /**
     * The rule hosts setContent on Robolectric's emulated platform, so no device is needed.
     */
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsTheOptionalTextOnlyWhenItIsNotNullOrEmpty() {
        composeRule.setContent {
            Column {
                // All three calls share the tag, so the count of tagged nodes equals the number of
                // texts actually drawn.
                EventMappers.showOptionalText("Filter needs cleaning", Modifier.testTag("optional"))
                EventMappers.showOptionalText(null, Modifier.testTag("optional"))
                EventMappers.showOptionalText("", Modifier.testTag("optional"))
            }
        }
        composeRule.onNodeWithText("Filter needs cleaning").assertExists()
        // Null and "" add no node at all.
        composeRule.onAllNodesWithTag("optional").assertCountEquals(1)
    }
}
