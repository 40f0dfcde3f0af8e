package controls

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A text field starting with [initialValue], labelled [label], showing [errorMessage] under it
 * while there is one; each edit goes to [onValueUpdate], the keyboard's actions to [keyboardActions].
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    initialValue: String = "",
    label: String? = null,
    errorMessage: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueUpdate: (String) -> Unit,
) {
    var value by remember { mutableStateOf(initialValue) }
    OutlinedTextField(
        value = value,
        onValueChange = {
            value = it
            onValueUpdate(it)
        },
        modifier = modifier,
        label = label?.let { text -> { Text(text) } },
        isError = errorMessage != null,
        supportingText = errorMessage?.let { text -> { Text(text) } },
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
