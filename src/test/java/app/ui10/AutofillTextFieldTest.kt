/*
 * Tests the AutofillTextField composable through its callbacks and semantics. onInitialValue
 * reports the shown starting text. onTextChange gets only input that is passed on, and onError
 * gets one validation result per edit. The field asks for focus unless autoFocus is false, and
 * several fields are found apart by the test tag on their modifier. Validation depends on the
 * autofill type. A PIN error shows the supporting text, a phone error shows the fallback text, and
 * a failed e-mail check passes the text on as if it were valid.
 */
package app.ui10

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import appliance.config.AutofillType
import appliance.config.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wellbeing.Visibility

/**
 * The autofill text field: it shows its label and the starred initial value, checks each edit with
 * its type's rule, passes valid or blank input on, and shows the error line only in the error state.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutofillTextFieldTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Finds the editable text node below the tagged node, so fields on the same screen stay apart.
     */
    private fun field(tag: String) = composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasAnyAncestor(hasTestTag(tag)))

    /**
     * Matches the field's whole editable text exactly.
     */
    private fun editableText(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(text))

    @Test
    fun showsTheLabelAndTheInitialValueWithStarsReplacedUnlessPreserved() {
        // Filled by both fields in composition order: replaced first, kept second.
        val initial = mutableListOf<String>()
        composeRule.setContent {
            Column {
                // autoFocus is off so neither field takes focus in this test.
                AutofillTextField(
                    modifier = Modifier.testTag("replaced"), value = "1*2", label = "PIN code",
                    autofillTypes = emptyList(), onFill = {}, fallbackText = null, autoFocus = false,
                    autofillType = AutofillType.Pin, onTextChange = {}, onError = {},
                    onInitialValue = { initial += it },
                )
                // preserveStars keeps "*" as typed.
                AutofillTextField(
                    modifier = Modifier.testTag("kept"), value = "1*2", label = "Card", preserveStars = true,
                    autofillTypes = emptyList(), onFill = {}, fallbackText = null, autoFocus = false,
                    autofillType = AutofillType.Pin, onTextChange = {}, onError = {},
                    onInitialValue = { initial += it },
                )
            }
        }
        // Lets composition settle before the initial values are read.
        composeRule.waitForIdle()
        // The unmerged tree is searched so the label's own text node is found.
        composeRule.onNodeWithText("PIN code", useUnmergedTree = true).assertExists()
        // Each "*" is shown as a star emoji.
        field("replaced").assert(editableText("1⭐️2"))
        field("kept").assert(editableText("1*2"))
        // The initial value is reported as shown, after the star replacement.
        assertEquals(listOf("1⭐️2", "1*2"), initial)
    }

    @Test
    fun invalidInputIsHeldBackAndShowsTheSupportingTextUntilTheFieldIsCleared() {
        // passedOn holds accepted input; results holds every validation outcome, null meaning
        // valid.
        val passedOn = mutableListOf<String>()
        val results = mutableListOf<ValidationResult?>()
        composeRule.setContent {
            // Both a supporting text and a fallback text are given, so the assertions show which
            // one a PIN error uses.
            AutofillTextField(
                modifier = Modifier.testTag("pin"), value = "", label = "PIN code", supportingText = "Digits only",
                autofillTypes = emptyList(), onFill = {}, fallbackText = "Check the number",
                autofillType = AutofillType.Pin, onTextChange = { passedOn += it }, onError = { results += it },
            )
        }
        // The field asks for focus on its own.
        field("pin").assertIsFocused()

        // Digits only: passed on, result null.
        field("pin").performTextReplacement("12")
        // A letter makes it invalid: the text is not passed on and the supporting text appears as
        // the error line.
        field("pin").performTextReplacement("12a")
        composeRule.onNodeWithText("Digits only").assertExists()
        // A PIN error never uses the fallback text.
        composeRule.onNodeWithText("Check the number").assertDoesNotExist()

        // Blank input is passed on, and it clears the error.
        field("pin").performTextReplacement("")
        // The error line appears only in the error state, so clearing removes it.
        composeRule.onNodeWithText("Digits only").assertDoesNotExist()

        // Three edits gave three results, but only the valid and the blank input were passed on.
        assertEquals(listOf("12", ""), passedOn)
        assertEquals(3, results.size)
        assertEquals(null, results[0])
        assertTrue(results[1]!!.isError)
        assertEquals(null, results[2])
    }

    @Test
    fun aPhoneErrorShowsTheFallbackTextAndAnEmailHintShowsNoErrorLine() {
        val passedOn = mutableListOf<String>()
        composeRule.setContent {
            Column {
                // Phone field: a failed check shows the fallback text.
                AutofillTextField(
                    modifier = Modifier.testTag("phone"), value = "", label = "Phone", supportingText = "With country code",
                    autofillTypes = emptyList(), onFill = {}, fallbackText = "Invalid phone number", autoFocus = false,
                    autofillType = AutofillType.Phone, onTextChange = { passedOn += "phone:$it" }, onError = {},
                )
                AutofillTextField(
                    modifier = Modifier.testTag("email"), value = "", label = "E-mail", supportingText = "Your e-mail",
                    autofillTypes = emptyList(), onFill = {}, fallbackText = "Invalid e-mail", autoFocus = false,
                    autofillType = AutofillType.Email, onTextChange = { passedOn += "email:$it" }, onError = {},
                )
            }
        }
        // "0123" fails the phone check and is held back.
        field("phone").performTextReplacement("0123")
        composeRule.onNodeWithText("Invalid phone number").assertExists()
        // For a phone error the supporting text is replaced by the fallback.
        composeRule.onNodeWithText("With country code").assertDoesNotExist()

        // A failed e-mail check is no error: the text is passed on and no error line appears.
        field("email").performTextReplacement("someone@")
        composeRule.onNodeWithText("Invalid e-mail").assertDoesNotExist()
        composeRule.onNodeWithText("Your e-mail").assertDoesNotExist()
        // No "phone:" entry, because the invalid phone input was never passed on.
        assertEquals(listOf("email:someone@"), passedOn)
    }

    @Test
    fun anInvisibleFieldShowsNoErrorLineAndADisabledFieldTakesNoInput() {
        // Latches to true once any focus change reports focus.
        var focused = false
        composeRule.setContent {
            Column {
                // Invisible, with a supporting text that would otherwise be its error line.
                AutofillTextField(
                    modifier = Modifier.testTag("hidden"), value = "", label = "Amount", supportingText = "Numbers only",
                    autofillTypes = emptyList(), onFill = {}, fallbackText = null, autoFocus = false,
                    autofillType = AutofillType.Amount, visibility = Visibility.Invisible,
                    onTextChange = {}, onError = {}, onFocusChange = { focused = focused || it },
                )
                AutofillTextField(
                    modifier = Modifier.testTag("disabled"), value = "5", label = "Locked", isEnabled = false,
                    autofillTypes = emptyList(), onFill = {}, fallbackText = null, autoFocus = false,
                    autofillType = AutofillType.Amount, onTextChange = {}, onError = {},
                )
            }
        }
        // The edit gives the field focus, and "1.2.3" fails the amount check, yet no error line
        // appears while the field is invisible.
        field("hidden").performTextReplacement("1.2.3")
        composeRule.onNodeWithText("Numbers only").assertDoesNotExist()
        assertTrue(focused)
        // isEnabled = false shows as a disabled node.
        field("disabled").assertIsNotEnabled()
    }
}
