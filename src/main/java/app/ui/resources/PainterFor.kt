package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of the app's drawable [id]. */
@Composable
fun painterFor(id: Int): Painter = painterResource(id)
