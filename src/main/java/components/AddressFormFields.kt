package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import inputtype.InputContentType

/**
 * A text field of an address form: [value] under [label], typed as [keyboardType]; [onValueChange]
 * gets each edit, [onFocusLost] the text when the field loses focus, [onErrorChange] the error the
 * field shows ("" for none: an empty required field shows one while [showError]).
 */
@Composable
fun AddressTextField(
    value: String,
    label: String,
    autofillTypes: List<String>,
    onValueChange: (String) -> Unit,
    showError: Boolean,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    contentType: InputContentType = InputContentType.NONE,
    onErrorChange: (String) -> Unit = {},
    onFocusLost: (String) -> Unit = {},
) {
    val hadFocus = remember { mutableStateOf(false) }
    val isError = showError && value.isBlank()
    androidx.compose.runtime.LaunchedEffect(isError) { onErrorChange(if (isError) label else "") }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = label }
            .onFocusChanged { state ->
                if (hadFocus.value && !state.isFocused) onFocusLost(value)
                hadFocus.value = state.isFocused
            },
        enabled = enabled,
        label = { Text(label) },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = singleLine,
    )
}

/** A checkbox with its [label]. */
@Composable
fun CheckboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = label, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * The phone number field with its country prefix: the prefix ([prefix], of [countryCode]) opens the
 * prefix picker ([onPrefixTap]); the number under [label] goes to [onValueChange]; [error] shows
 * under it when given.
 */
@Composable
fun PhonePrefixTextField(
    countryCode: String?,
    label: String,
    prefix: String,
    phoneNumber: String,
    onPrefixTap: () -> Unit,
    onValueChange: (String) -> Unit,
    error: String?,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onPrefixTap) { Text(if (countryCode.isNullOrEmpty()) prefix else "$countryCode $prefix") }
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            label = { Text(label) },
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
    }
}
