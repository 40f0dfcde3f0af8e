@file:JvmName("FeedbackScreens")
package app.ui10

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.feedback6.UserFeedbackTextInputData

/**
 * The feedback's free text (app/country/select/ComposeCallBridge.java, kind 8): a field labelled by [labelKey]'s
 * text that shows [input]'s text; each edit goes to [onTextChange] and, as new input data, to [onInputChange].
 */
@Composable
internal fun FeedbackTextInput(
    modifier: Modifier,
    labelKey: TextKey?,
    input: UserFeedbackTextInputData,
    isEnabled: Boolean,
    onTextChange: (Any?) -> Unit,
    onInputChange: (Any?) -> Unit,
) {
    OutlinedTextField(
        value = input.text,
        onValueChange = {
            onTextChange(it)
            onInputChange(UserFeedbackTextInputData(it))
        },
        modifier = modifier,
        enabled = isEnabled,
        label = { Text(LabelResolver().getString(labelKey)) },
    )
}
