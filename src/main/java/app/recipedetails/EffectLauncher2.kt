package app.recipedetails

import adapters.ComposeBridge
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer

/**
 * The scroll position that the recipe library screen's effects follow ([EffectLauncher] is the
 * details screen's effect of that name; the library reads this one).
 */
object EffectLauncher2 {
    /** A scroll position kept by the composition of [composer], starting at the top. */
    @JvmStatic
    fun navigator(composer: Composer): ScrollState = ComposeBridge.rememberScrollState(0, composer, 0, 1)
}
