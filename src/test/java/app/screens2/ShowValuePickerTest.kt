/*
 * Composes showValuePicker and drives it through text and semantics. The first test checks the
 * title, the hint, the selection marks, the values handed to onValueSelected and the back control.
 * The second test finds the pane by its PaneTitle, measures it at PARTIAL size, then switches the
 * size state to FULL and measures again. Texts are resolved through ResourceStrings, and
 * AppContextRule's module declares a single LabelResolver.
 */
package app.screens2

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.cooking.ui.PickerSize
import dimens.HeightFraction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** The value picker: its title, its values with the chosen one marked, and the caller's actions. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowValuePickerTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * The same title key is the visible text in the first test and the pane title that locates the
     * panel in the second.
     */
    private val title = Keys.keyOf("Picker_Title")

    @get:Rule
    val context = AppContextRule { single { LabelResolver() } }

    @Test
    fun showsTitleAndValuesMarksTheSelectedOneAndHandsOnTheChosenValueAndTheBackAction() {
        // Records each onValueSelected argument in call order.
        val chosen = mutableListOf<Any?>()
        var backs = 0
        val keyValue = Keys.keyOf("Picker_Value_Key")
        val hint = Keys.keyOf("Picker_Hint")
        composeRule.setContent {
            showValuePicker(
                title = title,
                values = listOf<Any>("Low", "Medium", keyValue),
                selectedValue = "Medium",
                inputText = hint,
                onNavBack = { backs++ },
                onValueSelected = { chosen += it },
            )
        }
        composeRule.onNodeWithText(ResourceStrings.getString(title)).assertExists()
        // The title is matched via getString and the hint via getString2. Each must equal the text
        // the picker renders, or the node is not found.
        composeRule.onNodeWithText(ResourceStrings.getString2(hint)).assertExists()
        composeRule.onNodeWithText("Medium").assertIsSelected()
        composeRule.onNodeWithText("Low").assertIsNotSelected()
        // A text key value is shown as its text.
        composeRule.onNodeWithText(ResourceStrings.getString2(keyValue)).performClick()
        composeRule.onNodeWithText("Low").performClick()
        // Both clicks arrive in order, and the key value comes back as the key itself, not as its
        // text.
        assertEquals(listOf<Any?>(keyValue, "Low"), chosen)

        // onNode fails if more than one node has the Button role, so the back control must be the
        // picker's only button.
        composeRule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        assertEquals(1, backs)
    }

    @Test
    fun aPartialPickerTakesThreeQuartersOfTheScreenHeightAndAFullOneMore() {
        // This is a snapshot state, so writing it later recomposes the picker with the new size.
        var size by mutableStateOf(PickerSize.PARTIAL)
        var screenHeightDp = 0
        composeRule.setContent {
            // The height is captured inside composition because LocalConfiguration can only be
            // read there.
            screenHeightDp = LocalConfiguration.current.screenHeightDp
            showValuePicker(title = title, values = listOf("a"), selectedValue = null, pickerSize = size,
                onNavBack = {}, onValueSelected = {})
        }
        val panel = SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, ResourceStrings.getString(title))
        val partial = composeRule.onNode(panel).getBoundsInRoot().let { it.bottom - it.top }
        // The expected height is HeightFraction.P75.fraction times the screen height in dp, with a
        // tolerance of half a dp. For example, 0.75 × 640 gives 480.
        assertEquals((HeightFraction.P75.fraction * screenHeightDp).dp.value, partial.value, 0.5f)

        size = PickerSize.FULL
        // waitForIdle lets the recomposition after the size change finish before the panel is
        // measured again.
        composeRule.waitForIdle()
        val full = composeRule.onNode(panel).getBoundsInRoot().let { it.bottom - it.top }
        // For FULL only the ordering is checked, and the failure message prints both heights.
        assertTrue("full $full, partial $partial", full > partial)
    }
}
