/*
 * Composes SizedProgressContent inside two 40 dp high boxes, one for each kind. It then reads back
 * the font size of each label's laid-out text through its semantics node.
 */
package app.feedback3

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.labels.LabelSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The label inside a progress ring, sized to the ring's height: half of it, or 70 % for the larger kind. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SizedProgressContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * text() gives the string shown inside the ring and the one later looked up on screen; label()
     * is fixed at "Progress".
     */
    private fun label(text: String) = object : LabelSource {
        override fun text() = text
        override fun label() = "Progress"
    }

    private fun fontSizeOf(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the node's current text layout, whose
        // input style carries the font size that was applied.
        composeRule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.fontSize.value
    }

    @Test
    fun sizesTheLabelToTheRingsHeight() {
        composeRule.setContent {
            Column {
                // SizedProgressContent returns a composable lambda, which is called directly with
                // the box's scope, the current composer and a changed mask of 0; kind 0 here and
                // kind 1 below.
                BoxWithConstraints(Modifier.height(40.dp)) { SizedProgressContent(label("42%"), 0)(this, currentComposer, 0) }
                BoxWithConstraints(Modifier.height(40.dp)) { SizedProgressContent(label("7/10"), 1)(this, currentComposer, 0) }
            }
        }

        // 40 × 0.5 = 20 for kind 0 and 40 × 0.7 = 28 for kind 1; the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(20f, fontSizeOf("42%"), 0.01f)
        assertEquals(28f, fontSizeOf("7/10"), 0.01f)
    }
}
