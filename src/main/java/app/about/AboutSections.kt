package app.about

import androidx.compose.runtime.Composable
import app.actions.AboutRow
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import co.DeviceModel
import support.SupportInfo

/** The about screen's action card: the contact button, which runs [onActionClick]. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ActionButtons(
    labels: LabelResolver,
    onOpenLink: (String) -> Unit,
    actionViewModel: ActionViewModel,
    deviceModel: DeviceModel,
    labelSource: String,
    onActionClick: () -> Unit,
    supportInfo: SupportInfo,
) {
    AboutRow(labels, "Button_ContactUs", onActionClick)
}

/** The about screen's settings card: the row that opens the settings ([onSettingsClick]). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun SettingsContent(labels: LabelResolver, onSettingsClick: () -> Unit, actionViewModel: ActionViewModel, onOpenLink: (String) -> Unit) {
    AboutRow(labels, "Settings", onSettingsClick)
}

/** The about screen's profile card: the row that opens the profile ([onProfileClick]). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ProfileLinksContent(labels: LabelResolver, onProfileClick: () -> Unit, actionViewModel: ActionViewModel, onDismiss: () -> Unit) {
    AboutRow(labels, "Profile", onProfileClick)
}
