package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import zones.ZoneModel

/**
 * A cooking zone of the hob drawing: a rounded area filled with [topColor] while the zone is
 * [enabled], outlined when it is part of a selected bridge ([bridgeSelected]); a big bridge or a
 * pro-cook zone gets a thicker outline. [showSeparator] draws the line between zones.
 */
@Composable
fun ZoneCard(
    modifier: Modifier,
    model: ZoneModel,
    enabled: Boolean,
    topColor: Color,
    showSeparator: Boolean = false,
    bridgeSelected: Boolean = false,
    isBigBridge: Boolean = false,
    proCookOverlay: Boolean = false,
) {
    val shape = RoundedCornerShape(12.dp)
    val outline = when {
        isBigBridge || proCookOverlay -> 3.dp
        bridgeSelected || showSeparator -> 1.dp
        else -> 0.dp
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(if (enabled) topColor else Color.Transparent, shape)
            .border(outline, topColor, shape),
    )
}
