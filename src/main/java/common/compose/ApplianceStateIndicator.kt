package common.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * The appliance's state badge ([badge], shown as its text) in the care screen's header; tells
 * [onVisibilityChange] that it is shown while it is in the composition.
 */
@Composable
fun ApplianceStateIndicator(onVisibilityChange: (Boolean) -> Unit, modifier: Modifier, badge: Any?) {
    LaunchedEffect(Unit) { onVisibilityChange(true) }
    if (badge != null) {
        Text(text = badge.toString(), modifier = modifier)
    }
}
