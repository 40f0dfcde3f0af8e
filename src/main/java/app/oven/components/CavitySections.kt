package app.oven.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance21.CavityProgramsViewState
import app.appliance21.OvenExpandedCameraSnapshotViewState
import app.connectivity2.LabelResolver
import appliance.oven.CavityPosition
import localization.localizedString

/**
 * The oven camera's preview in app.oven2.OvenScreenContent, in its plainest form: the latest
 * snapshot (or the failed load's text), a refresh, and a tap on the image that shows or hides the
 * overlay; the overlay offers the camera action with the snapshot's address.
 */
@Composable
fun CameraPreviewSection(
    labels: LabelResolver,
    state: OvenExpandedCameraSnapshotViewState,
    onRefresh: () -> Unit,
    onToggleOverlay: () -> Unit,
    onCameraAction: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        val bitmap = state.cameraImageBitmap
        if (bitmap != null) {
            Image(bitmap, contentDescription = null, modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleOverlay))
        } else if (state.latestSnapshotLoadFailed) {
            Text(localizedString(labels, "Camera_Snapshot_Failed"))
        }
        Row {
            TextButton(onClick = onRefresh, enabled = !state.isLoadingSnapshotBitmap) { Text(localizedString(labels, "Camera_Refresh")) }
            if (state.showOverlayControls) {
                TextButton(onClick = { onCameraAction(state.cameraSnapshotURL) }) { Text(localizedString(labels, "Camera_Open")) }
            }
        }
    }
}

/**
 * A cavity's programs in app.oven2.OvenScreenContent, in its plainest form: each program the
 * cavity offers (a tap selects it, a long list's entry shows it selected), and Start or Stop for
 * the cavity at [position]. [onProgramAction] gets the selected program when it is chosen again;
 * [onNavigate] and [onDismiss] are the section's links to other screens, which this form does not
 * show.
 */
@Composable
fun CavityProgramsSection(
    position: CavityPosition,
    state: CavityProgramsViewState,
    labels: LabelResolver,
    onStartProgram: (Any?) -> Unit,
    onStopProgram: (Any?) -> Unit,
    onNavigate: (Any?, Any?) -> Unit,
    onProgramSelected: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onProgramAction: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        state.programs.forEach { program ->
            val selected = program == state.selectedProgram
            ListItem(
                headlineContent = { Text(labels.resolveKey(program) ?: program) },
                trailingContent = { RadioButton(selected = selected, onClick = null) },
                modifier = Modifier.clickable { if (selected) onProgramAction(program) else onProgramSelected(program) },
            )
        }
        Row(Modifier.padding(horizontal = 16.dp)) {
            if (state.isRunning) {
                OutlinedButton(onClick = { onStopProgram(position) }) { Text(localizedString(labels, "Stop_Button")) }
            } else {
                Button(onClick = { onStartProgram(position) }, enabled = state.selectedProgram != null) { Text(localizedString(labels, "Start_Button")) }
            }
        }
    }
}
