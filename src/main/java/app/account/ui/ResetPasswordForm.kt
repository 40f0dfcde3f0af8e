/*
 * Draws the reset-password form as one padded column with 16dp spacing: an optional title, an
 * e-mail field, then a slot holding either a progress spinner or the submit button. It keeps no
 * state of its own. The field's text, its error and every callback come from the caller, so each
 * edit reported through onEmailChange must be passed back in as email before the field shows it.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.screens2.ResetEmailState
import app.screens2.StepProgress
import components.AppButton

/**
 * The reset-password form: a header (the step title inside a setup flow), the e-mail field with
 * its error, and the send button, enabled for a valid address; a progress indicator replaces the
 * button while the request runs.
 */
@Composable
fun ScreenContentLambda(
    shouldCenterLayout: Boolean,
    steps: StepProgress,
    stringResVal: String,
    labelHelper: LabelResolver,
    isEmailValid: Boolean,
    actionState: ResetEmailState,
    onSubmitClick: () -> Unit,
    email: String,
    userError: TextKey?,
    onEmailChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The title appears only when shouldCenterLayout is true; stringResVal is also the submit
        // button's label below.
        if (shouldCenterLayout) {
            Text(text = stringResVal, style = MaterialTheme.typography.titleLarge)
        }
        // Both the error styling and the supporting text follow userError: when it is null,
        // supportingText is null too and the field shows no message.
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(labelHelper.getString(Keys.keyOf("AccountManagement_Email_Placeholder"))) },
            isError = userError != null,
            supportingText = userError?.let { key -> { Text(labelHelper.getString(key)) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        // Only an emailSent of exactly false swaps the button for the spinner; any other value
        // shows the button.
        if (actionState.emailSent == false) {
            CircularProgressIndicator()
        } else {
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResVal,
                enabled = isEmailValid,
                onClick = onSubmitClick,
            )
        }
    }
}
