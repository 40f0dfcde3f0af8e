package app.node

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

/*
 * Compose layout's modifier functions in the form that hand-compiled code calls them: sizes are
 * plain dp values and the last argument is the defaults mask (a set bit n means "argument n is
 * left at its default").
 */

/** Compose foundation's padding functions. */
object PaddingKt {
    /** padding(start, top, end, bottom); a defaulted side is 0 dp. */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp
        )

    /** padding(horizontal, vertical); a defaulted direction is 0 dp. */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = (if (mask and 1 != 0) 0f else horizontal).dp,
            vertical = (if (mask and 2 != 0) 0f else vertical).dp
        )
}

/** Compose foundation's size functions. */
object SizeKt {
    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** wrapContentHeight(align, unbounded); defaults: centered, bounded. */
    @JvmStatic
    fun s(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(
            if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align,
            false
        )

    /** wrapContentSize(align, unbounded); defaults: centered, bounded. */
    @JvmStatic
    fun u(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, false)
}

/** Compose UI's testTag. */
object TestTagKt {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** Compose UI's Android composition locals. */
object AndroidCompositionLocals_androidKt {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> =
        androidx.compose.ui.platform.LocalLifecycleOwner
}
