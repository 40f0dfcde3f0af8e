// Adapter, not library code: the code names Compose's padding modifiers (PaddingKt) by the R8-merged
// form androidx.compose.foundation.layout.a_2, with the Dp arguments as plain floats. Each member
// hands on to the real modifier, as .ci/library-names.md settles them: o -> padding(horizontal,
// vertical) (mask bit 1: horizontal left out, bit 2: vertical left out), p -> padding(start, top,
// end, bottom), q -> the same with a mask (bits 1, 2, 4, 8: start, top, end, bottom left out),
// m -> padding(all), n -> padding(horizontal, vertical). Left-out arguments take 0.dp, their
// default. The unsettled members are not written.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )

    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    @JvmStatic
    fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun m(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
