package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The opacity step of a modifier chain, under the name the compiled cards call (app.cooking.ui.AdvancedCardComposable). */
object Alpha {
    /** [modifier] drawn at [alpha] (1: opaque, 0: invisible). */
    @JvmStatic
    fun of(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
