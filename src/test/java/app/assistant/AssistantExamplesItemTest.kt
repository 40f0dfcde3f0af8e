/*
 * Renders AssistantExamplesItem inside a LazyColumn through the Compose test rule under
 * Robolectric. Its texts are found by the app's string resources, so the expected texts follow the
 * resource values rather than fixed strings.
 */
package app.assistant

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.connectivity2.LabelResolver
import com.ixretra.oneapp.android.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import testsupport.AppContextRule

/** Kind 0 shows the examples header (as a heading); any other kind shows the two body texts instead. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssistantExamplesItemTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Getters, so each string is read from the application when a test uses it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val header get() = app.getString(R.string.GoogleAssistant_Examples_Header)
    private val description get() = app.getString(R.string.WaterHardness_Description)
    private val measureBody get() = app.getString(R.string.WaterHardness_Measure_Body)

    @get:Rule
    val context = AppContextRule()

    /**
     * The item is drawn inside a LazyColumn item block, with the item as receiver, so its invoke
     * runs in that item's scope.
     */
    private fun show(kind: Int) {
        // The kind number alone decides which texts appear.
        val item = AssistantExamplesItem(LabelResolver(), kind)
        composeRule.setContent {
            LazyColumn { item { with(item) { invoke() } } }
        }
    }

    @Test
    fun kindZeroShowsTheHeaderAsAHeadingAndNoBody() {
        show(0)
        // keyIsDefined on Heading: the header must carry heading semantics, not just its text.
        composeRule.onNodeWithText(header).assertExists()
            .assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Heading))
        composeRule.onNodeWithText(description).assertDoesNotExist()
        composeRule.onNodeWithText(measureBody).assertDoesNotExist()
    }

    @Test
    fun anyOtherKindShowsBothBodyTextsAndNoHeader() {
        // 1 stands for any non-zero kind.
        show(1)
        composeRule.onNodeWithText(description).assertExists()
        composeRule.onNodeWithText(measureBody).assertExists()
        composeRule.onNodeWithText(header).assertDoesNotExist()
    }
}
