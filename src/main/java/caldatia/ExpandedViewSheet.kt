package caldatia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.ApplianceCommand
import wellbeing.WellbeingAirPurifier

/**
 * The settings sheet's expanded view of [selectedSetting] (app.settings2.SettingsSheetContent).
 * No file describes its layout: the plainest form its caller allows. While
 * [isSheetOpen] it shows the purifier's name (a tap asks [isExpandedView] to expand it), its left
 * rows when [showLeftRows] and a close row ([onCloseButtonClick]); it tells [onVisibilityChange]
 * and [onVisibilityChanged] when it appears and goes.
 */
@Composable
fun ExpandedViewScreen(
    viewModel: ActionViewModel,
    navController: NavController,
    selectedSetting: WellbeingAirPurifier,
    isSheetOpen: Boolean,
    showLeftRows: Boolean,
    isExpandedView: (Any?) -> Unit,
    onCloseButtonClick: () -> Unit,
    onVisibilityChange: (Any?) -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
    isExpandEnabled: ApplianceCommand,
    showSections: Boolean,
) {
    if (!isSheetOpen) return
    DisposableEffect(selectedSetting.id) {
        onVisibilityChange(true)
        onVisibilityChanged(true)
        onDispose {
            onVisibilityChange(false)
            onVisibilityChanged(false)
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(selectedSetting.name, modifier = Modifier.fillMaxWidth().clickable { isExpandedView(true) }.padding(vertical = 8.dp))
        if (showLeftRows && showSections) {
            Text(selectedSetting.id, modifier = Modifier.padding(vertical = 8.dp))
        }
        TextButton(onClick = onCloseButtonClick) { Text("") }
    }
}
