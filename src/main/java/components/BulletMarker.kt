package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.resolveDrawableId

/**
 * The marker of a bullet line, in [color]: a number (the feed's bullets are numbered from 1, as
 * app.feed.help.NotificationSources.appendBullets and app.feed6.TextPayloadMapper count them) is
 * shown as it is, any other [marker] names the drawable shown.
 */
@Composable
fun BulletMarker(marker: String, color: Color, modifier: Modifier = Modifier) {
    if (marker.isNotEmpty() && marker.all { it.isDigit() }) {
        Text(marker, color = color, modifier = modifier)
        return
    }
    Icon(painterResource(resolveDrawableId(marker)), contentDescription = null, tint = color, modifier = modifier.size(16.dp))
}
