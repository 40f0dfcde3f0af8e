package app.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** [modifier] clipped to [shape] (Modifier.clip). */
fun clipShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
