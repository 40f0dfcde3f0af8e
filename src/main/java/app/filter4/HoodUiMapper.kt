package app.filter4

import androidx.navigation.PopUpToBuilder

/**
 * Semantics blocks of the price summary's rows (kinds 18 to 22: subtotal label, subtotal row,
 * shipping, discount and total). The rows merge their children's semantics, which is all a row
 * needs; the blocks add nothing of their own.
 * Kind 23 is the pop-up options of app.hood.ui.ApplianceDisconnect's navigation: the route popped
 * up to goes too (inclusive).
 * It takes any receiver, so it serves both as a semantics block (SemanticsPropertyReceiver) and
 * as pop-up options (PopUpToBuilder).
 */
class HoodUiMapper(val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            18, 19, 20, 21, 22 -> Unit
            23 -> (receiver as PopUpToBuilder).inclusive = true
            else -> Unit
        }
    }
}
