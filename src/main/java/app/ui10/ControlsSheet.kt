package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.device.ui.ChildLockContent
import app.device.ui.GalriRixContent
import app.features.FeatureFlags
import org.koin.compose.koinInject
import wellbeing.WellbeingDehumidifier

/**
 * The controls sheet of a dehumidifier: its child lock row and, where [supported], its vertical
 * swing row; shown while [enabled]. Back closes it through [onClose].
 */
@Composable
fun controlsSheet(
    viewModel: ActionViewModel,
    navController: NavController,
    device: WellbeingDehumidifier,
    supported: Boolean,
    enabled: Boolean,
    onClose: () -> Unit,
    setSheetState: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
    onSecondaryAction: (Any?) -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    BackHandler(enabled = enabled) { onClose() }
    Column {
        AnimatedVisibility(visible = enabled) {
            Column {
                ChildLockContent(labelResolver, device, viewModel)
                if (supported) GalriRixContent(device, labelResolver, viewModel)
            }
        }
    }
}

/** Whether the sheet shows the controls that [features] may switch off; [FeatureFlags] carries no flag, so all are shown. */
fun isSupported(features: FeatureFlags): Boolean = true
