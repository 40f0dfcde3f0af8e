@file:JvmName("TextInputFields")
package textinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A text field in [modifier] that keeps what is typed, editable while [enabled]; the [messages]
 * (its supporting texts) show under it, one a line.
 */
@Composable
fun TextInputField(modifier: Modifier, messages: java.util.ArrayList<*>, enabled: Boolean) {
    var text by remember { mutableStateOf("") }
    Column(modifier = modifier) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
        )
        messages.forEach { Text(text = it.toString()) }
    }
}
