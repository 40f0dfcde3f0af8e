/*
 * Builds a Compose form for editing the account's first and family name. Both fields keep their
 * text in remembered local state seeded once from the account state, so later account updates do
 * not overwrite what was typed. Saving dispatches a single action to the view model, and the save
 * progress flag both disables the button and shows its loading state.
 */
package app.editname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.account2.AccountState
import app.account2.EditName
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import components.AppButton

/**
 * The name form of the account: the first and family name, seeded from [accountState], and the
 * save button, which hides the keyboard and sends the names to the store ([EditName]).
 */
@Composable
fun EditNameForm(
    accountState: AccountState,
    vm: ActionViewModel,
    labelResolver: LabelResolver,
    keyboardController: SoftwareKeyboardController?,
    showMenu: MutableState<Boolean>,
) {
    // Remembered without keys, so the initial name is read only on first composition.
    val name = remember { mutableStateOf(accountState.name) }
    // A missing family name starts as an empty field, since the text field needs a string.
    val familyName = remember { mutableStateOf(accountState.familyName.orEmpty()) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = { Text(labelResolver.getString(Keys.keyOf("AccountManagement_FirstName_Placeholder"))) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        OutlinedTextField(
            value = familyName.value,
            onValueChange = { familyName.value = it },
            label = { Text(labelResolver.getString(Keys.keyOf("AccountManagement_LastName_Placeholder"))) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        // A blank first name or a save already running keeps the button disabled, so no second
        // save is dispatched.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = labelResolver.getString(Keys.keyOf("Save_Button")),
            enabled = name.value.isNotBlank() && !accountState.saveProgress,
            isLoading = accountState.saveProgress,
        ) {
            keyboardController?.hide()
            // A family name left empty after trimming is sent as null, so "  " becomes null.
            vm.dispatch(EditName(name.value.trim(), familyName.value.trim().ifEmpty { null }))
        }
    }
}
