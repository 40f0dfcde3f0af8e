/*
 * Builds two settings rows for a dehumidifier: a child-lock row with a description and a
 * vertical-swing switch row. Both take their title and description text from the LabelResolver.
 * Toggle events go to a remembered SettingCallbacks, and its kind decides which action is
 * dispatched to the ActionViewModel.
 */
package app.device.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import theme.AppTheme
import app.ui10.descriptionSettingItem
import app.ui10.switchSettingItem
import wellbeing.EnableState as InteractionState
import wellbeing.OnOffState as OnOffState2
import wellbeing.WellbeingDehumidifier

@Composable
fun AnimatedVisibilityScope.ChildLockContent(
    labelResolver: LabelResolver,
    device: WellbeingDehumidifier,
    viewModel: ActionViewModel
) {
    val modifier = Modifier.padding(vertical = AppTheme.defaultConstraints.spacing.dp)
    val title = labelResolver.getString(Keys.textKey("Remote_ChildLock"))
    val description = labelResolver.getString(Keys.textKey("Remote_ChildLock_Description"))
    // Kind 4 turns the Boolean toggle into UpdateOperativeMode with On or Off. Because the
    // callback is remembered on viewModel and device, a new instance is made only when one of them
    // changes.
    val onToggle: Function1<Any?, Unit> = remember(viewModel, device) { SettingCallbacks(4, viewModel, device) }
    descriptionSettingItem(
        modifier = modifier,
        device = device,
        title = title,
        description = description,
        onToggle = onToggle
    )
}

@Composable
fun AnimatedVisibilityScope.GalriRixContent(device: WellbeingDehumidifier, labelResolver: LabelResolver, viewModel: ActionViewModel) {
    val modifier = Modifier.padding(top = AppTheme.defaultConstraints.spacing.dp)
    val title = labelResolver.getString(Keys.textKey("GalriRix_Header"))
    val description = labelResolver.getString(Keys.textKey("GalriRix_Vertical_Desc"))
    // The switch is checked only when verticalSwing equals On.
    val checked = device.verticalSwing == OnOffState2.On
    // Any interaction state other than Enabled passes false.
    val enabled = device.verticalSwingInteractionState == InteractionState.Enabled
    // Kind 6 dispatches UpdateVerticalSwing: true becomes On and false becomes Off.
    val onToggle: Function1<Any?, Unit> = remember(viewModel, device) { SettingCallbacks(6, viewModel, device) }
    switchSettingItem(
        modifier = modifier,
        title = title,
        description = description,
        checked = checked,
        enabled = enabled,
        onToggle = onToggle
    )
}
