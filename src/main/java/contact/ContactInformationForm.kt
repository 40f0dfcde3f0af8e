/*
 * Draws the contact details as single-line text fields and a marketing switch, and draws a
 * separate save button. Both composables share the caller's isSaving state. SaveAction sets it to
 * true before calling onSave, which disables the button and every editable field. Nothing here
 * sets it back to false, so the caller must clear it when the save ends.
 */
package contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver

/**
 * The fields of the contact information screen, each bound to its state; the last field's Done
 * saves. Nothing can be edited while [isSaving]; the e-mail address is shown, not edited.
 */
@Composable
fun ContactInformationForm(
    userId: String,
    credentials: String,
    labelResolver: LabelResolver,
    navController: NavController,
    viewModel: ContactInformationViewModel,
    name: MutableState<String>,
    email: MutableState<String>,
    phoneNumber: MutableState<String>,
    address: MutableState<String>,
    country: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    onSave: () -> Unit,
    marketingPermission: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
) {
    // This is read on each recomposition, so a change to isSaving enables or disables all editable
    // fields together.
    val enabled = !isSaving.value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each field writes straight into its MutableState. With ImeAction.Next and no keyboard
        // action, Next only moves focus, so only the country field submits.
        ContactField(labelResolver.getLabel("Name_Label"), name, enabled, KeyboardType.Text)
        // The account service's update carries no e-mail address: the field shows it, read-only.
        ContactField(labelResolver.getLabel("AccountManagement_Email_Placeholder"), email, false, KeyboardType.Email)
        // KeyboardType.Phone only chooses the keyboard layout. The number is stored exactly as
        // typed.
        ContactField(labelResolver.getLabel("PhoneNumber_Title"), phoneNumber, enabled, KeyboardType.Phone)
        ContactField(labelResolver.getLabel("Address_Label"), address, enabled, KeyboardType.Text)
        // Country is built inline because it is the last field. Its Done hides the keyboard and
        // calls onSave, but unlike SaveAction it does not set isSaving.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = country.value,
            enabled = enabled,
            singleLine = true,
            label = { Text(labelResolver.getLabel("AccountManagement_Country")) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onSave()
            }),
            onValueChange = { country.value = it },
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight gives the label the rest of the row's width, so the switch sits at the end.
            Text(modifier = Modifier.weight(1f), text = labelResolver.getLabel("Checkbox_MarketingConsent"))
            Switch(checked = marketingPermission.value, enabled = enabled, onCheckedChange = { marketingPermission.value = it })
        }
    }
}

/**
 * The shared shape of the other text fields: full width, one line, the given keyboard type and a
 * Next action.
 */
@Composable
private fun ContactField(label: String, state: MutableState<String>, enabled: Boolean, type: KeyboardType) {
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = state.value,
        enabled = enabled,
        singleLine = true,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = type, imeAction = ImeAction.Next),
        onValueChange = { state.value = it },
    )
}

/** The save button of the contact screen; it shows progress while [isSaving]. */
@Composable
fun SaveAction(
    labelResolver: LabelResolver,
    accountDetails: AccountDetails,
    onSave: () -> Unit,
    isSaving: MutableState<Boolean>,
) {
    // The click sets isSaving before onSave, so the button disables itself at once and a second
    // tap cannot start another save.
    Button(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !isSaving.value,
        onClick = {
            isSaving.value = true
            onSave()
        },
    ) {
        // While saving, the spinner is drawn before the label, and the label stays visible.
        if (isSaving.value) CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp))
        Text(labelResolver.getLabel("Save_Button"))
    }
}
