/*
 * Draws an outlined text field with a column of clickable option lines beneath it. The caller owns
 * the text: typing and tapping an option both hand the new text to onValueChange, and the field
 * shows only what comes back as value. The field always shows the keyboard's Done action, and
 * onDone gets the value from the latest composition. A non-null hint replaces the placeholder.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.input.AutofillKind

/**
 * A form's text field: its [label], [placeholder], [value] and [error]; the [options] offered
 * under it set the value when clicked. [onValueChange] gets each edit, [onFocusChange] whether the
 * field has focus, [onDone] the value when the keyboard's done key is pressed.
 */
@JvmName("formTextField")
@Composable
fun formTextField(
    modifier: Modifier,
    label: String,
    placeholder: String,
    error: String? = null,
    isError: Boolean = false,
    options: List<*>,
    onValueChange: (String) -> Unit,
    value: String,
    readOnly: Boolean = false,
    isPassword: Boolean = false,
    singleLine: Boolean,
    keyboardType: KeyboardType?,
    supportingText: String? = null,
    enabled: Boolean = true,
    autofill: AutofillKind,
    onFocusChange: (Boolean) -> Unit,
    tag: String?,
    hint: String? = null,
    onDone: (String) -> Unit,
    description: String? = null,
) {
    // The caller's modifier sizes the whole column, while the field gets a fresh full-width
    // modifier, with a test tag only when tag is non-null.
    Column(modifier.fillMaxWidth()) {
        // An error message wins over supportingText and always marks the field as in error. For
        // example, error "Required" with supportingText "8 chars" shows "Required" in error style
        // even when isError is false.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) }.let { m -> tag?.let { m.testTag(it) } ?: m },
            enabled = enabled,
            readOnly = readOnly,
            label = { Text(label) },
            placeholder = { Text(hint ?: placeholder) },
            supportingText = (error ?: supportingText)?.let { { Text(it) } },
            isError = isError || error != null,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType ?: KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone(value) }),
            singleLine = singleLine,
        )
        // Each option is shown and passed on by its toString(), so tapping one replaces the whole
        // value. An empty list draws nothing here.
        options.forEach { option ->
            Text(option.toString(), Modifier.fillMaxWidth().clickable { onValueChange(option.toString()) }.padding(vertical = 8.dp))
        }
    }
}
