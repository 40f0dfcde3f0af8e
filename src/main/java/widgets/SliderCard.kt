package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import slider.SliderValues
import theme.AppTheme

/**
 * A control card that shows one slider value of an appliance: its icon ([iconRes], none when 0),
 * [title] and [valueLabel]; a click opens the slider ([onClick]) while [enabled]. [variant] 1 puts
 * the value beside the title, any other value below it; [sliderState] is the value shown.
 */
@Composable
fun SliderCard(
    modifier: Modifier = Modifier,
    iconRes: Int,
    sliderState: SliderValues?,
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    variant: Int = 0,
    valueLabel: String,
) {
    Card(modifier.clickable(enabled = enabled, onClick = onClick)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A resource id that this build's resources do not hold (the callers may pass the
                // literal ids of another build) draws no icon.
                val context = LocalContext.current
                val known = remember(iconRes) { iconRes != 0 && runCatching { context.resources.getResourceName(iconRes) }.isSuccess }
                if (known) Icon(painterResource(iconRes), contentDescription = null)
                Text(title, style = AppTheme.typography.body)
                if (variant == 1 && sliderState != null) Text(valueLabel, style = AppTheme.typography.body)
            }
            if (variant != 1 && sliderState != null) Text(valueLabel, style = AppTheme.typography.body)
        }
    }
}
