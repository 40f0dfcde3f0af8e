/*
 * Supplies content for control sheets. SheetContent shows melroZaCard only when a ControlEvent is
 * present and emits nothing when it is null. ControlsSheetContent passes its arguments straight to
 * controlsSheet, after first reducing the feature flags to a supported Boolean.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.account.ViewModelStateCallbacks
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.ui3.CommandDispatcher
import app.automation.ControlEvent
import app.features.FeatureFlags
import androidx.navigation.NavController
import app.ui.panels.melroZaCard
import app.ui10.controlsSheet
import app.ui10.isSupported
import wellbeing.WellbeingDehumidifier

@Composable
fun SheetContent(
    devices: ControlEvent?,
    type: ApplianceType?,
    settings: NavController,
    onDismiss: Function1<Any?, Unit>,
    enabled: Boolean,
    viewModel: ActionViewModel,
    appliance: Appliance,
    status: MutableState<Boolean>,
    setSheetState: Function1<Any?, Unit>,
    expanded: Boolean
) {
    if (devices != null) {
        // A null type falls back to Unsupported, so the card always gets a type.
        val applianceType = type ?: ApplianceType.Unsupported
        // Reading status.value here makes this composable recompose whenever the status changes.
        val isActive = status.value
        // Both callbacks are remembered, so melroZaCard receives the same instances across
        // recompositions until their keys change.
        val onStatusAction = remember(viewModel) { ViewModelStateCallbacks(viewModel, status, 11) }
        val onCommand = remember(appliance, viewModel) { CommandDispatcher(appliance, viewModel) }
        melroZaCard(
            devices,
            applianceType,
            settings,
            expanded,
            onDismiss,
            setSheetState,
            enabled,
            isActive,
            onStatusAction,
            onCommand
        )
    }
}

@Composable
fun ControlsSheetContent(
    viewModel: ActionViewModel,
    settings: NavController,
    device: WellbeingDehumidifier,
    features: FeatureFlags,
    enabled: Boolean,
    onClose: () -> Unit,
    onAction: Function1<Any?, Unit>,
    onSecondaryAction: Function1<Any?, Unit>,
    setSheetState: Function1<Any?, Unit>,
    expanded: Boolean
) {
    // The argument order differs from this function's own: setSheetState comes before onAction and
    // onSecondaryAction.
    controlsSheet(
        viewModel,
        settings,
        device,
        isSupported(features),
        enabled,
        onClose,
        setSheetState,
        onAction,
        onSecondaryAction
    )
}
