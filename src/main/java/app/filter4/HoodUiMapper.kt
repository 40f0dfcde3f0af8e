package app.filter4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics blocks of the price summary's rows (kinds 18 to 22: subtotal label, subtotal row,
 * shipping, discount and total). The rows merge their children's semantics, which is all a row
 * needs; the blocks add nothing of their own (CYCLE.md ruling 4).
 */
class HoodUiMapper(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            18, 19, 20, 21, 22 -> Unit
            else -> Unit
        }
    }
}
