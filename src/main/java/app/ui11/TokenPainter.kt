package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of the drawable [drawableId] (an image token resolved to its drawable). */
@Composable
fun tokenPainter(drawableId: Int): Painter = painterResource(drawableId)
