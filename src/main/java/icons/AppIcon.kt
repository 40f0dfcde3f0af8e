package icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import designsystem.IconSize

/** The icon [icon] (a drawable id, a Painter or an ImageVector) at [size], in [tint]; nothing for anything else. */
@Composable
fun AppIcon(size: IconSize, icon: Any?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    val sized = modifier.size(size.size)
    when (icon) {
        is Int -> Icon(painterResource(icon), contentDescription = null, modifier = sized, tint = tint)
        is Painter -> Icon(icon, contentDescription = null, modifier = sized, tint = tint)
        is ImageVector -> Icon(icon, contentDescription = null, modifier = sized, tint = tint)
    }
}
