package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import util.IconResources

/** The id of the app's drawable called [name] (0 where there is none). */
@DrawableRes
fun drawableResource(name: String): Int = IconResources.drawableId(name)

/** The painter of the drawable [id]. */
@Composable
fun resourcePainter(@DrawableRes id: Int): Painter = painterResource(id)
