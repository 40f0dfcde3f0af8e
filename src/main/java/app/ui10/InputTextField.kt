package app.ui10

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import wellbeing.Visibility

/**
 * A text input: the [placeholder] while empty, [errorText] under it while [isError], and a clear button at its end
 * while [clearIconVisibility] is Visible and there is text to clear.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    errorText: String? = null,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    clearIconVisibility: Visibility = Visibility.Visible,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = { Text(placeholder) },
        isError = isError,
        supportingText = if (isError && errorText != null) ({ Text(errorText) }) else null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        trailingIcon = if (clearIconVisibility.isVisible() && value.isNotEmpty()) {
            { IconButton(onClick = { onValueChange("") }) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        } else {
            null
        },
    )
}

/**
 * [InputTextField] with its keyboard type given by value ([KeyboardType]'s number, e.g. 6 for Email), a single line,
 * and an error shown whenever [errorText] is not empty: the form Java bridges call it in.
 */
@Composable
fun InputTextFieldOfType(
    modifier: Modifier,
    value: String,
    placeholder: String,
    errorText: String?,
    enabled: Boolean,
    keyboardTypeValue: Int,
    clearIconVisibility: Visibility,
    onValueChange: (String) -> Unit,
) {
    InputTextField(
        modifier = modifier,
        value = value,
        placeholder = placeholder,
        errorText = errorText,
        isError = !errorText.isNullOrEmpty(),
        keyboardType = keyboardTypeOf(keyboardTypeValue),
        singleLine = true,
        clearIconVisibility = clearIconVisibility,
        onValueChange = onValueChange,
        enabled = enabled,
    )
}

/** The [KeyboardType] numbered [value] (its value in Compose: 1 Text ... 6 Email ... 9 Decimal); Text for any other. */
private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}
