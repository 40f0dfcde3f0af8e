package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.temperature.TemperatureRange

/**
 * A temperature with a button to lower it and one to raise it, each active while [enabled] and the
 * [range] leaves room; the value is shown in the text of [unitKey] (which takes the number).
 */
@Composable
fun TemperatureSelector(
    modifier: Modifier = Modifier,
    unitKey: TextKey,
    range: TemperatureRange,
    enabled: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onDecrease, enabled = enabled && range.canDecrease) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
        Text(ResourceStrings.formatString(unitKey, range.value.toString()), style = MaterialTheme.typography.displaySmall)
        IconButton(onClick = onIncrease, enabled = enabled && range.canIncrease) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
    }
}
