package app.brush

import androidx.compose.ui.text.style.TextForegroundStyle
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument callback over a style, with kind choosing what it returns.
 */
internal class BrushStyleSupplier(
  val style: TextForegroundStyle,
  val kind: Int,
) : Lambda<Any>(0), () -> Any {
  // Kind 0 hands back the wrapped style's alpha; any other kind hands back the style itself.
  override operator fun invoke(): Any =
    if (kind == 0) style.alpha else style
}
