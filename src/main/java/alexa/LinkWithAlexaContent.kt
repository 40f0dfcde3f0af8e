package alexa

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.ui11.AppText
import components.AppButton
import theme.AppTheme

/**
 * The voice-assistant link as the link screen reads it: the linked account (null while none is
 * linked), whether a linking has just completed (null while none has), and whether a linking
 * request is under way.
 */
data class AlexaLinkState(
    val linkedAccount: LinkStatus?,
    val linkCompleted: Boolean?,
    val isLoading: Boolean,
)

/**
 * The link screen's content: the brand's linking text and, while no account is linked, the link
 * button that runs [onAccountLink]; while one is linked, a button that asks to unlink it. The
 * unlink confirmation shows while [showUnlinkDialog] holds true; confirming starts the unlinking.
 */
@Composable
fun LinkWithAlexaContent(
    stringRepo: LabelResolver,
    brandName: String,
    isLinked: Boolean,
    context: Context,
    onAccountLink: () -> Unit,
    alexaLink: AlexaLinkState,
    actionViewModel: ActionViewModel,
    navController: NavController,
    showUnlinkDialog: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.appTheme.spacing.large)) {
        AppText(
            text = stringRepo.getString(if (isLinked) "LinkWithAlexa_Linked_Body" else "LinkWithAlexa_Body"),
            style = AppTheme.appTheme.typography.body,
        )
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.appTheme.spacing.large),
            text = stringRepo.getString(if (isLinked) "LinkWithAlexa_Unlink_Button" else "LinkWithAlexa_Link_Button"),
            isLoading = alexaLink.isLoading,
            onClick = { if (isLinked) showUnlinkDialog.value = true else onAccountLink() },
        )
    }
    if (showUnlinkDialog.value) {
        AlertDialog(
            onDismissRequest = { showUnlinkDialog.value = false },
            text = { AppText(text = stringRepo.getString("LinkWithAlexa_Unlink_Body")) },
            confirmButton = {
                TextButton(onClick = {
                    showUnlinkDialog.value = false
                    actionViewModel.dispatch(UnlinkingStarted.instance)
                }) { AppText(text = stringRepo.getString("LinkWithAlexa_Unlink_Button")) }
            },
            dismissButton = {
                TextButton(onClick = { showUnlinkDialog.value = false }) {
                    AppText(text = stringRepo.getString("Cancel_Button"))
                }
            },
        )
    }
}
