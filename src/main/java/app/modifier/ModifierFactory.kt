package app.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Adapter, not library code: modifier steps of compiled node code. */
object ModifierFactory {
    /** [modifier] resolved for the node that [composer] is at (Composer.materialize). */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    /** [modifier] filling [fraction] of the width it is given. */
    @JvmStatic
    fun applyFactor(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
