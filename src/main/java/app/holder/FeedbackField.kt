package app.holder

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
import feedback.FeedbackModel

/**
 * The free-text feedback field of a form: [containerModel]'s title over the field, its hint with the
 * count of characters typed below it. [onMessageChange] hears each change; [onSubmit] runs when the
 * keyboard's done action sends the text. While [showSnackbar] the field is read only (the message
 * was sent).
 */
@Composable
fun ObjectWrapper(
    containerModel: FeedbackModel,
    showSnackbar: Boolean,
    onMessageChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    var message by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth()) {
        Text(containerModel.title)
        OutlinedTextField(
            value = message,
            onValueChange = {
                message = it
                onMessageChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            readOnly = showSnackbar,
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done),
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { onSubmit() }),
            supportingText = { Text("${containerModel.hint.label} ${containerModel.hint.currentCount + message.length}") },
        )
    }
}
