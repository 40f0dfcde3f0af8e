/*
 * Draws a search input as a single-line Material 3 outlined text field that keeps no text state of
 * its own: each keystroke is passed up, and the field shows whatever value the caller passes back.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A one-line search field showing [value], with [placeholder] while it is empty; each edit goes to
 * [onValueChange]; the clear button, shown while there is text, calls [onCancel].
 */
@Composable
fun CountrySearchBar(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    onCancel: () -> Unit,
) {
    // The trailing icon is chosen again at each recomposition, so onCancel has to set the caller's
    // value to empty for the clear button to go away. The default KeyboardActions handles no IME
    // action unless the caller gives one.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = if (value.isNotEmpty()) {
            { IconButton(onClick = onCancel) { Icon(Icons.Filled.Close, contentDescription = null) } }
        } else null,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
    )
}
