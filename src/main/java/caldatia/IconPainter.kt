package caldatia

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of an icon given by its drawable resource id (as a list item's ResourceIcon holds it). */
@Composable
fun iconPainter(@DrawableRes iconRes: Int): Painter = painterResource(iconRes)
