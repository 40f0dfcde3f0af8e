/*
 * Draws an appliance's key sound setting as a header with a switch and an explanatory text below
 * it; the switch's position and enabled state come from uiState, and each toggle goes to the view
 * model's onSettingChanged.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.sound.settings.ApplianceStateUpdate
import app.sound.settings.BaseSettingsViewModel
import theme.AppTheme

/**
 * The sound settings of an appliance: the key sound switch with its explanation. The switch can
 * be changed only while the appliance is available (connected).
 */
@Composable
fun SoundSettingsContent(
    labels: LabelResolver,
    uiState: ApplianceStateUpdate,
    viewModel: BaseSettingsViewModel,
) {
    // The theme's horizontal padding applies to the row and the explanation alike, so both line
    // up.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.horizontal)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the header all the width the switch leaves, keeping the switch at
            // the row's end even with a long label.
            Text(
                text = labels.formatLabel("KeySounds_Header"),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // The switch shows isKeySoundOn rather than state of its own, so a toggle only stays
            // once the view model delivers a new uiState.
            Switch(
                checked = uiState.isKeySoundOn,
                onCheckedChange = { viewModel.onSettingChanged(it) },
                enabled = uiState.isAvailable,
            )
        }
        Text(
            text = labels.formatLabel("ApplianceSounds_Body"),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.label,
        )
    }
}
