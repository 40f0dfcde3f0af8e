package app.coldstorage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The cold storage section's header: the appliance's title, and its watermark where it has one. */
@Composable
fun ColdStorageHeader(state: ColdStorageState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = state.title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        if (state.watermarkText.isNotEmpty()) {
            Text(text = state.watermarkText, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
    }
}

/** The cold storage section's details: each zone's name and value, then the info row while it is shown. */
@Composable
fun ColdStorageDetails(state: ColdStorageState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        state.zones.forEach { zone ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = zone.name, modifier = Modifier.weight(1f), style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
                Text(text = zone.valueText, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
            }
        }
        if (state.info.isVisible) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = state.info.label, modifier = Modifier.weight(1f), style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
                Text(text = state.info.valueText, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
            }
        }
    }
}
