package common

import adapters.ComposeBridge
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Empty gaps between the parts of a screen: a vertical gap of a given height or a horizontal gap
 * of a given width, drawn as a Spacer. The callers are hand-compiled composables, so each
 * function takes the caller's Composer and changed flags, as the compiled Spacer does.
 * The screens name the same gap in several ways (vertical, verticalSpace, VerticalSpace,
 * VerticalSpacer; horizontal, HorizontalSpacer); each of those names is the same gap here.
 */
object Spacers {
    /** A gap of [height] between two parts stacked on each other. */
    @JvmStatic
    fun vertical(height: Dp, composer: Composer, changed: Int) =
        spacer(Modifier.height(height), composer, changed)

    /** A vertical gap of [height] density-independent pixels. */
    @JvmStatic
    fun vertical(height: Float, composer: Composer, changed: Int) =
        vertical(height.dp, composer, changed)

    @JvmStatic
    fun verticalSpace(height: Dp, composer: Composer, changed: Int) = vertical(height, composer, changed)

    @JvmStatic
    fun VerticalSpace(height: Dp, composer: Composer, changed: Int) = vertical(height, composer, changed)

    @JvmStatic
    fun VerticalSpacer(height: Dp, composer: Composer, changed: Int) = vertical(height, composer, changed)

    /** A gap of [width] between two parts side by side. */
    @JvmStatic
    fun horizontal(width: Dp, composer: Composer, changed: Int) =
        spacer(Modifier.width(width), composer, changed)

    /** A horizontal gap of [width] density-independent pixels. */
    @JvmStatic
    fun HorizontalSpacer(width: Int, composer: Composer, changed: Int) =
        horizontal(width.dp, composer, changed)

    /** A Spacer that takes the size its [modifier] gives it. */
    @JvmStatic
    @JvmOverloads
    fun spacer(modifier: Modifier, composer: Composer, changed: Int = 0) =
        ComposeBridge.Spacer(modifier, composer, changed)
}
