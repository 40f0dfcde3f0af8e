/*
 * Focus-event callback for a text field. It records whether the field is focused and picks the
 * style to use. When focus is gained with isInitiallyFocused set, it validates the current text.
 * It always finishes by reporting the focus flag through onFocusChange.
 */
package textfield

import androidx.compose.runtime.MutableState
import fields.FieldValidation
import kotlin.jvm.internal.Ref
import app.connectivity2.LabelResolver
import labels.Labels
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import validation.Validator

class TextChangeHandler(
    val text: String,
    val placeholderStyle: TextStyle,
    val textStyle: TextStyle,
    val isInitiallyFocused: Boolean,
    val validator: Validator,
    val onSubmit: (Any?) -> Any?,
    val isMultiline: Boolean,
    keyboardOptions: LabelResolver,
    val errorState: Ref.ObjectRef<Any?>,
    val onFocusChange: (Any?) -> Any?,
    val focusState: MutableState<Any?>,
    val maxLength: MutableState<Any?>,
    val isFocusedState: MutableState<Any?>,
    val errorBorderState: (Any?) -> Any?,
    val stateHolder: MutableState<Any?>,
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        val focused = it.isFocused
        val focus = focusState
        focus.value = focused
        // textStyle is picked only when the field is unfocused and text is empty. For example,
        // losing focus with no text picks textStyle, while losing focus with "ab", or gaining
        // focus, picks placeholderStyle.
        val style = if (!it.isFocused && text.length <= 0) textStyle else placeholderStyle
        maxLength.value = style
        // Validation reads the text from the TextFieldValue held in isFocusedState, not from the
        // text property, and that state must hold a TextFieldValue.
        if ((focus.value as Boolean) && isInitiallyFocused) {
            val currentText = (isFocusedState.value as TextFieldValue).text
            val result = FieldValidation.validate(errorBorderState, currentText, validator, onSubmit)
            // For multiline fields the message in stateHolder is left unchanged, but errorState is
            // still updated below.
            if (!isMultiline) {
                val message = Labels.resolve(result?.message)
                stateHolder.value = message
            }
            (errorState.element as MutableState<Any?>).value = result != null && result.isError
        }
        // onFocusChange is called on every focus event, after all state writes, with the flag just
        // stored in focusState.
        val value = focus.value as Boolean
        onFocusChange(value)
    }
}
