package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/** Modifier.windowInsetsPadding under the name its compiled-form callers call it by. */
object InsetsPadding {
    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

/**
 * [insets] limited to the sides of the [sides] mask, the bits of WindowInsetsSides
 * (9 start, 6 end, 16 top, 32 bottom): WindowInsets.only in its compiled form.
 */
fun SideLimitedInsets(insets: WindowInsets, sides: Int): WindowInsets {
    var limit: WindowInsetsSides? = null
    fun add(mask: Int, side: WindowInsetsSides) {
        if (sides and mask == mask) limit = limit?.plus(side) ?: side
    }
    add(9, WindowInsetsSides.Start)
    add(6, WindowInsetsSides.End)
    add(16, WindowInsetsSides.Top)
    add(32, WindowInsetsSides.Bottom)
    return limit?.let { insets.only(it) } ?: WindowInsets(0, 0, 0, 0)
}
