/*
 * Returns the colour given at construction, whatever composer is passed.
 */
package palettes

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** A header's background colour. */
class HeaderColor(private val value: Color) {
    @Suppress("UNUSED_PARAMETER")
    fun color(composer: Composer): Color = value
}
