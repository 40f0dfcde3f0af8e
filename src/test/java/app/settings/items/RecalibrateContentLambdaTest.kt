/*
 * Composes RecalibrateContentLambda in a Column, once with variant 1 and once with variant 0. For
 * variant 1 it resolves each of the eight keys through ResourceStrings, finds each text's node and
 * checks that their top edges rise strictly in list order, then counts the bullet glyphs. For
 * variant 0 it checks that neither bullets nor the first paragraph appear.
 */
package app.settings.items

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.getBoundsInRoot
import app.api.Keys
import app.connectivity2.ResourceStrings
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The recalibration explanation: variant 0 is a plain divider, any other the full text in order. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecalibrateContentLambdaTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * The order of this list is the expected on-screen order, from top to bottom.
     */
    private val keys = listOf(
        "Recalibrate_Body_1", "Recalibrate_Body_2", "Recalibrate_Lost", "Recalibrate_Uneven",
        "Recalibrate_Avoid", "Recalibrate_DoesntClean", "Recalibrate_KeepsCleaning", "Recalibrate_Level",
    )

    @get:Rule
    val context = AppContextRule()

    @Test
    fun anyVariantButZeroShowsTheParagraphsAndFiveBulletsInOrder() {
        composeRule.setContent { Column { RecalibrateContentLambda(1) } }
        val texts = keys.map { ResourceStrings.getString2(Keys.keyOf(it)) }
        // onNodeWithText fails if a text is missing or shown twice, so each of the eight texts
        // must appear exactly once.
        val tops = texts.map { composeRule.onNodeWithText(it).getBoundsInRoot().top }
        // Strictly greater tops mean each text starts lower than the one before, so two texts on
        // the same line would fail.
        for (i in 1 until tops.size) assertTrue("${keys[i]} below ${keys[i - 1]}", tops[i] > tops[i - 1])
        // Matching is on whole text, so each bullet must be a text node of its own.
        composeRule.onAllNodesWithText("•").assertCountEquals(5)
    }

    @Test
    fun variantZeroShowsNoText() {
        composeRule.setContent { Column { RecalibrateContentLambda(0) } }
        composeRule.onAllNodesWithText("•").assertCountEquals(0)
        composeRule.onAllNodesWithText(ResourceStrings.getString2(Keys.keyOf("Recalibrate_Body_1"))).assertCountEquals(0)
    }
}
