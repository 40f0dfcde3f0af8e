package app.ui11

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Modifier helpers under the name the hand copy of AnimatedContent calls them by. */
object E5_2 {
    /** [modifier] clipped to its bounds. */
    fun d(modifier: Modifier): Modifier = modifier.clipToBounds()
}
