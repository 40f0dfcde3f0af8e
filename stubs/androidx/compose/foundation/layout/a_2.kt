// Adapter, not library code: the code names Compose's padding modifiers (PaddingKt) by the R8-merged
// form androidx.compose.foundation.layout.a_2, with the Dp arguments as plain numbers or as Dp
// values (both stand for dp). Each member hands on to the real modifier, as .ci/library-names.md
// settles them: o -> padding(horizontal, vertical) (mask bit 1: horizontal left out, bit 2:
// vertical left out), p -> padding(start, top, end, bottom), q -> the same with a mask (bits 1, 2,
// 4, 8: start, top, end, bottom left out), m -> padding(all), n -> padding(horizontal, vertical).
// Left-out arguments take 0.dp, their default. The unsettled members are not written.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object a_2 {
    /** A size given as a Dp or as a plain number of dp. */
    private fun size(value: Any?): Dp = when (value) {
        is Dp -> value
        is Number -> value.toFloat().dp
        else -> 0.dp
    }

    @JvmStatic
    fun o(modifier: Modifier, horizontal: Any?, vertical: Any?, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else size(horizontal),
        vertical = if (mask and 2 != 0) 0.dp else size(vertical),
    )

    @JvmStatic
    fun p(modifier: Modifier, start: Any?, top: Any?, end: Any?, bottom: Any?): Modifier =
        modifier.padding(start = size(start), top = size(top), end = size(end), bottom = size(bottom))

    @JvmStatic
    fun q(modifier: Modifier, start: Any?, top: Any?, end: Any?, bottom: Any?, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else size(start),
        top = if (mask and 2 != 0) 0.dp else size(top),
        end = if (mask and 4 != 0) 0.dp else size(end),
        bottom = if (mask and 8 != 0) 0.dp else size(bottom),
    )

    /** offset(x, y) (OffsetKt, mask bit 1: x left out, bit 2: y left out); read from app.settings2.ContentLambda's spinner and editor. */
    @JvmStatic
    fun k(modifier: Modifier, x: Any?, y: Any?, mask: Int): Modifier = modifier.offset(
        x = if (mask and 1 != 0) 0.dp else size(x),
        y = if (mask and 2 != 0) 0.dp else size(y),
    )

    @JvmStatic
    fun m(modifier: Modifier, all: Any?): Modifier = modifier.padding(size(all))

    @JvmStatic
    fun n(modifier: Modifier, horizontal: Any?, vertical: Any?): Modifier =
        modifier.padding(horizontal = size(horizontal), vertical = size(vertical))
}
