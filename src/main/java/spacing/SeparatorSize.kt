/*
 * Two separator thicknesses in dp: a thin line and a wide band.
 */
package spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A separator's thickness. */
enum class SeparatorSize(val thickness: Dp) {
    Small(1.dp),
    Large(8.dp),
}
