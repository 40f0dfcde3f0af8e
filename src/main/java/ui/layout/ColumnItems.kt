@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.layout

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

/** Adapter, not library code: a column child's modifiers (ColumnScope). */
object ColumnItems {
    /** [modifier] taking [weight] of the column's remaining height. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
