package sensorui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import localization.readLabel
import sensorcard.SensorItem
import theme.AppTheme

/** One sensor reading as a row: its title and description, and its level at the end. */
@Composable
fun SensorValueRow(item: SensorItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = readLabel(item.title), style = AppTheme.typography.body)
            Text(text = readLabel(item.description), style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
        Text(text = readLabel(item.riskTextColor), style = AppTheme.typography.body)
    }
}
