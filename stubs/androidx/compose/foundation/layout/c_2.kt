@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
// Adapter, not library code: the code names Compose's size modifiers (SizeKt) by the R8-merged
// form androidx.compose.foundation.layout.c_2, with the Dp arguments as plain floats. Each member
// hands on to the real modifier, as .ci/library-names.md settles them: e -> fillMaxWidth,
// f -> height, m -> width, h -> heightIn (mask bit 1: min left out, bit 2: max left out),
// s -> wrapContentHeight, u -> wrapContentWidth, c -> fillMaxSize(), n -> size, g -> padding(horizontal, vertical) (PaddingKt's two-value form, read from
// app.animation2.ScreenContentLambda's side margins). The unsettled members are not written.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val c: FillElement = Modifier.fillMaxSize() as FillElement

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun f(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Dp, height: Int): Modifier = modifier.size(width, height.dp)

    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else min.dp,
        max = if (mask and 2 != 0) Dp.Unspecified else max.dp,
    )

    @JvmStatic
    fun s(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)

    @JvmStatic
    fun u(modifier: Modifier, align: Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align)

    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}
