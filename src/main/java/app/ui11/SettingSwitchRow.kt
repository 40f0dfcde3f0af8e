package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme
import wellbeing.WellbeingAirPurifier

/** A setting's row: [title] over [description], and a switch showing the purifier's safety lock that reports each change to [onValueChange]. */
@Composable
fun SettingSwitchRow(
    source: WellbeingAirPurifier?,
    title: String,
    description: String,
    onValueChange: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.padding(AppTheme.spacing.large), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title)
            Text(text = description)
        }
        Switch(checked = source?.safetyLock == true, onCheckedChange = onValueChange)
    }
}
