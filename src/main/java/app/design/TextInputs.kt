/*
 * Draws the design system's outlined text field from plain values. A keyboard type number maps to
 * Compose's KeyboardType through a fixed list, and password types mask the text. The field holds
 * no state: it shows the caller's value and reports edits through onValueChange.
 */
package app.design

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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import wellbeing.Visibility

/** Compose's keyboard types by their number (1 Text ... 7 Password ... 9 Decimal). */
private val keyboardTypes = listOf(
    KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
    KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

/**
 * The design system's text input (as app.ui10.InputTextField) in the shape TextInputKt's compiled
 * form hands on: the keyboard type by its number, the keyboard's actions, and a password's text
 * hidden while typing.
 */
@Composable
fun TextInputField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    errorText: String?,
    isError: Boolean,
    singleLine: Boolean,
    enabled: Boolean,
    keyboardTypeValue: Int,
    keyboardActions: KeyboardActions,
    clearIconVisibility: Visibility,
    onValueChange: (String) -> Unit,
) {
    // Numbers start at 1, so 1 is index 0 (Text) and 7 is Password; 0, a negative number or
    // anything above 9 falls back to Text.
    val keyboardType = keyboardTypes.getOrElse(keyboardTypeValue - 1) { KeyboardType.Text }
    // Both password kinds mask what is typed; every other type shows the text as entered.
    val hidden = keyboardType == KeyboardType.Password || keyboardType == KeyboardType.NumberPassword
    // The error text shows as supporting text only while isError is set and the text is non-empty;
    // clearing sends an empty string through onValueChange.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = { Text(placeholder) },
        isError = isError,
        supportingText = if (isError && !errorText.isNullOrEmpty()) ({ Text(errorText) }) else null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = if (clearIconVisibility.isVisible() && value.isNotEmpty()) {
            { IconButton(onClick = { onValueChange("") }) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        } else {
            // There is no trailing icon while the clear icon is hidden or the value is empty.
            null
        },
    )
}
