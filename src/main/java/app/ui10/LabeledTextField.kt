@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("DEPRECATION")

package app.ui10

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import appliance.config.PhoneNumberType
import appliance.config.ValidationResult

/**
 * A form's text field with its [label] and, below it, its [error] (null: none). Each change of the
 * text goes to [onValueChange] and its check by [type]'s validator to [onValidation]. While it has
 * the focus, autofill may fill it with a value of [autofillTypes], which goes to [onAutofill]. The
 * keyboard moves on to the next field where [hasNextField], else it is done ([keyboardActions]).
 */
@Composable
fun Temperature.LabeledTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    readOnly: Boolean = false,
    autofillTypes: List<AutofillType>,
    onAutofill: (String) -> Any?,
    error: String?,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hasNextField: Boolean,
    type: PhoneNumberType,
    onValidation: (ValidationResult?) -> Any?,
    onValueChange: (String) -> Any?,
) {
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    val node = remember(autofillTypes, onAutofill) {
        AutofillNode(autofillTypes, null) { onAutofill(it) }.also { autofillTree += it }
    }
    OutlinedTextField(
        value = value,
        onValueChange = {
            onValueChange(it)
            onValidation(type.validator(it))
        },
        modifier = modifier
            .onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
            .onFocusChanged {
                if (autofillTypes.isNotEmpty() && autofill != null) {
                    if (it.isFocused) autofill.requestAutofillForNode(node) else autofill.cancelAutofillForNode(node)
                }
            },
        readOnly = readOnly,
        label = { Text(label) },
        supportingText = error?.let { message -> { Text(message) } },
        isError = error != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (type == PhoneNumberType.PHONE_NUMBER) KeyboardType.Phone else KeyboardType.Text,
            imeAction = if (hasNextField) ImeAction.Next else ImeAction.Done,
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
