package app.ui11

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the content at [alpha] (the disabled look of a list that cannot be used). */
fun Modifier.contentAlpha(alpha: Float): Modifier = this.alpha(alpha)
