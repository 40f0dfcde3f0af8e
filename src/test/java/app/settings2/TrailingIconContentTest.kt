/*
 * Builds TrailingIconContent with fixed text and empty states, varying only maxCount. It composes
 * the content through its invoke with the current composer, then checks either for a used/max
 * counter or for its absence.
 */
package app.settings2

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import app.connectivity2.LabelResolver
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Rule
import org.koin.core.context.stopKoin
import testsupport.AndroidKeyStoreForTests
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ComposeUiTest
import validation.ConfigHolder

/** The text field's trailing content (ContentComposable's): the length counter where the caller gives a count, none without. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class TrailingIconContentTest {

    /**
     * Installing in the constructor runs this before the rules and the test, once for each
     * instance JUnit creates per test method.
     */
    init {
        AndroidKeyStoreForTests.install()
    }

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Koin is stopped after each test, so the next test instance starts from a clean context.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Only maxCount varies between tests. "Hello" has five characters, which gives the counter's
     * first number.
     */
    private fun trailing(maxCount: Int?) = TrailingIconContent(
        isToggleShown = false, labels = LabelResolver(), maxCount = maxCount, text = "Hello",
        toggleState = mutableStateOf(false), onClose = null, color = "", focusState = mutableStateOf(false),
        config = ConfigHolder.NONE, onTextChange = { it }, keepErrorText = false, errorRef = Ref.BooleanRef(),
        valueState = mutableStateOf(null), touchedState = mutableStateOf(false), messageState = mutableStateOf(null),
    )

    @Test
    fun showsTheCounterItIsGiven() {
        composeRule.setContent { trailing(20).invoke(currentComposer, 0) }
        // With maxCount 20, the counter reads length over max, 5/20.
        composeRule.onNodeWithText("5/20").assertIsDisplayed()
    }

    @Test
    fun showsNoCounterWithoutACount() {
        composeRule.setContent { trailing(null).invoke(currentComposer, 0) }
        // With substring = true, any node containing a slash matches, so no counter of any form
        // may be shown.
        composeRule.onAllNodesWithText("/", substring = true).assertCountEquals(0)
    }
}
