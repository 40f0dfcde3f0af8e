/*
 * Holds the optional fade, slide, size-change and scale settings of one transition, plus a hold
 * flag and a map of extra effects, all defaulting to absent or false.
 */
package app.animation2

import androidx.compose.animation.ChangeSize
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale
import androidx.compose.animation.Slide

internal data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: Scale? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = emptyMap(),
)
