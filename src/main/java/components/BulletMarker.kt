package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.resolveDrawableId

/** The marker of a bullet line: the drawable named [marker], in [color]. */
@Composable
fun BulletMarker(marker: String, color: Color, modifier: Modifier = Modifier) {
    Icon(painterResource(resolveDrawableId(marker)), contentDescription = null, tint = color, modifier = modifier.size(16.dp))
}
