/*
 * Value-change callback for a text field. When the length check allows, it stores the new
 * TextFieldValue and its selection start in shared states. It then runs FieldValidation.validate
 * on the text and publishes the resulting message and error flag.
 */
package textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import fields.FieldValidation
import kotlin.jvm.internal.Ref
import app.connectivity2.LabelResolver
import labels.Labels
import app.ui11.G3_2
import validation.Validator

class SelectionChangeHandler(
    val isEnabled: Boolean,
    val focusRequester: Ref.IntRef,
    val focusedRef: MutableState<Any?>,
    val validator: Validator,
    val onSubmit: (Any?) -> Any?,
    val skipMessage: Boolean,
    keyboardOptions: LabelResolver,
    val errorState: Ref.ObjectRef<Any?>,
    val loadedRef: MutableState<Any?>,
    val errorBorderState: MutableState<Any?>,
    val onResult: (Any?) -> Any?,
    val isReadOnly: MutableState<Any?>,
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        val annotated = it.annotatedString
        // The edit is applied when isEnabled is false, or when G3_2.h of the new text does not
        // exceed focusRequester.element; otherwise no state is written at all.
        if (!isEnabled || G3_2.h(annotated.text) <= focusRequester.element) {
            // The selection start is packed into the upper 32 bits.
            val selectionStart = it.selection.start
            focusedRef.value = selectionStart
            loadedRef.value = it
            // errorBorderState is set to true on every accepted edit, before validation runs.
            errorBorderState.value = true
            val currentText = annotated.text
            val result = FieldValidation.validate(onResult, currentText, validator, onSubmit)
            // When skipMessage is true, the earlier message in isReadOnly is kept as it is; the
            // error flag below is still updated.
            if (!skipMessage) {
                val message = Labels.resolve(result?.message)
                isReadOnly.value = message
            }
            (errorState.element as MutableState<Any?>).value = result != null && result.isError
        }
    }
}
