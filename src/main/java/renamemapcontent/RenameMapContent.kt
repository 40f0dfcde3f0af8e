package renamemapcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.localized
import app.map.cleaning.RenameMapAction
import app.ui11.composeInline
import kotlinx.coroutines.CoroutineScope
import messages.MessageHostState

/**
 * The body of the rename map screen in compiled form (scaffold padding, composer, changed flags):
 * the map's name in a text field ([nameState], what the user typed) and the save button, enabled
 * once the trimmed name differs from the stored one ([nameChanged]) and is not blank. Saving sends
 * the rename of the map of [applianceId] to the store and goes back once it is done.
 */
class RenameMapContent(
    val labels: LabelResolver,
    val nameChanged: Boolean,
    val viewModel: ActionViewModel,
    val applianceId: String,
    val scope: CoroutineScope,
    val hostState: MessageHostState,
    val navController: NavController,
    val nameState: MutableState<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(padding: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeInline(composer, 0) {
            val name = nameState.value as String
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { nameState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                Button(
                    onClick = {
                        viewModel.dispatcher.dispatch(
                            RenameMapAction(applianceId, name.trim()) { _, done ->
                                if (done) navController.popBackStack()
                            }
                        )
                    },
                    enabled = nameChanged && name.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(localized("Save_Button"))
                }
            }
        }
    }
}
