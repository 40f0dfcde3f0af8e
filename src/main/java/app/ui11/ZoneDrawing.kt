package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import zones.ApplianceZone

/** The overlay image of a zone, over the whole zone; nothing without one. */
@Composable
fun ZoneOverlay(overlay: String?, modifier: Modifier) {
    if (overlay == null) return
    Image(painter = painterResource(ImageResources.fromId(overlay)), contentDescription = null, modifier = modifier.fillMaxSize())
}

/** The power indicator of a lit zone: a mark at [position] (0 to 1) along the zone's bottom edge. */
fun DrawScope.drawZoneIndicator(zone: ApplianceZone, position: Float) {
    if (!zone.isActive || zone.indicator == null) return
    val x = size.width * position.coerceIn(0f, 1f)
    drawLine(Color.Red, Offset(x, size.height - 4f), Offset(x, size.height), strokeWidth = 4f)
}
