/*
 * Renders AppAlertDialog and its two button layouts, DialogActionsRow and DialogActionsColumn,
 * under Robolectric. The tests then locate buttons by test tag, by upper-cased label or by click
 * action. Layout order is checked through bounds in the root. Font weight is checked through the
 * text layout each label reports. Each click is matched to its own callback by appending to a
 * list.
 */
package app.screens2

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alert dialog's button bars: which buttons they show, in which order, and what a click runs. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertDialogTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * The confirm button's test tag exactly as the dialog sets it, leading space included. It sits
     * on an inner node, which is why lookups by this tag use the unmerged tree.
     */
    private val confirmTag = " Alert dialog Confirm text button"

    @Test
    fun aDialogWithoutANegativeLabelShowsOnlyTheConfirmButton() {
        var confirmed = 0
        composeRule.setContent {
            AppAlertDialog(showAlert = true, title = "Filter", message = "Replace it now?", positiveButtonLabel = "Ok",
                onClickPositiveAction = { confirmed++ })
        }
        // Counting clickable nodes under the dialog's tag shows that no negative button is
        // rendered when no label is given.
        composeRule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("AlertDialog"))).assertCountEquals(1)
        composeRule.onNodeWithTag(confirmTag, useUnmergedTree = true).performClick()
        assertEquals(1, confirmed)
    }

    @Test
    fun theRowPutsConfirmAfterTheNegativeButtonAndTheColumnPutsItAbove() {
        val clicks = mutableListOf<String>()
        composeRule.setContent {
            androidx.compose.foundation.layout.Column {
                // Arguments in order: negative action, negative label, two flags, positive action,
                // positive label, one flag. In this row the second flag after the negative label
                // is true. In the column below, both flags are false and the last one is true.
                DialogActionsRow({ clicks += "row no" }, "No", false, true, { clicks += "row yes" }, "Yes", false)
                DialogActionsColumn({ clicks += "column no" }, "Back", false, false, { clicks += "column yes" }, "Go", true)
            }
        }
        // Labels are shown in upper case, so the nodes are found by "NO" and "YES".
        val rowNo = composeRule.onNodeWithText("NO").getBoundsInRoot()
        val rowYes = composeRule.onNodeWithText("YES").getBoundsInRoot()
        // In the row, the negative button ends at or before the point where confirm begins, on the
        // same top line.
        assertTrue(rowNo.right <= rowYes.left)
        assertEquals(rowNo.top, rowYes.top)
        val columnGo = composeRule.onNodeWithText("GO").getBoundsInRoot()
        val columnBack = composeRule.onNodeWithText("BACK").getBoundsInRoot()
        // In the column, confirm ends at or above the top of the negative button.
        assertTrue(columnGo.bottom <= columnBack.top)

        // Only the negative button takes the important (bold) look.
        assertEquals(FontWeight.Bold, fontWeightOf("NO"))
        assertNotEquals(FontWeight.Bold, fontWeightOf("YES"))
        assertNotEquals(FontWeight.Bold, fontWeightOf("BACK"))

        // The clicks go in a different order from the layout order. The recorded list then proves
        // each button runs its own callback and not the other.
        composeRule.onNodeWithText("YES").performClick()
        composeRule.onNodeWithText("NO").performClick()
        composeRule.onNodeWithText("GO").performClick()
        composeRule.onNodeWithText("BACK").performClick()
        assertEquals(listOf("row yes", "row no", "column yes", "column no"), clicks)
    }

    @Test
    fun theColumnWithoutANegativeLabelShowsOnlyTheConfirmButton() {
        composeRule.setContent {
            // A null negative label in the column.
            DialogActionsColumn({}, null, false, false, {}, "Go", false)
        }
        composeRule.onAllNodesWithTag(confirmTag, useUnmergedTree = true).assertCountEquals(1)
        // Besides the single confirm tag, no other clickable node exists.
        composeRule.onAllNodes(hasClickAction()).assertCountEquals(1)
    }

    /**
     * Asks the label's own text node, in the unmerged tree, for its TextLayoutResult via the
     * GetTextLayoutResult semantics action. The action fills the list, and the weight is read from
     * the style used for layout.
     */
    private fun fontWeightOf(text: String): FontWeight? {
        val results = mutableListOf<TextLayoutResult>()
        composeRule.onNodeWithText(text, useUnmergedTree = true)
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first().layoutInput.style.fontWeight
    }
}
