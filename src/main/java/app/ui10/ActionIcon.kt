package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.icons.AppIcons

/** The icon named [name] (a drawable name), through [colorFilter]; nothing when no drawable has that name. */
@Composable
fun ActionIcon(name: String, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    val id = AppIcons.iconResource(name) ?: return
    Image(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}
