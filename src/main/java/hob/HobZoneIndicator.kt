package hob

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.hob.HobZoneStatus

/**
 * The active zones of a hob, drawn over its product image ([width] wide, 200 dp high): a dot on
 * each zone that [status] reports active (back left where the hob has it, front left, centre, and
 * the fan at the back).
 */
@Composable
fun HobZoneIndicator(width: Dp, status: HobZoneStatus) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier = Modifier.size(width, 200.dp)) {
        val radius = size.minDimension / 20f
        val zones = listOf(
            (status.hasBackLeft && status.backLeftActive) to Offset(size.width * 0.3f, size.height * 0.35f),
            status.frontLeftActive to Offset(size.width * 0.3f, size.height * 0.65f),
            status.centerActive to Offset(size.width * 0.5f, size.height * 0.5f),
            status.fanActive to Offset(size.width * 0.5f, size.height * 0.2f),
        )
        zones.filter { it.first }.forEach { (_, center) -> drawCircle(color, radius, center) }
    }
}
