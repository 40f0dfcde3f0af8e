package care.scheduler

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifiers of the hand-compiled node emitters. */
object ComposedModifiers {
    /** [modifier] with its composed parts resolved in the composition of [composer]. */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
