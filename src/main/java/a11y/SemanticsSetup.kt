package a11y

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The semantics blocks of the shopping cart's merged nodes, merged by the build and told apart by
 * [kind] (13 the empty cart, 11 the product list, 12 the price summary). Each only merges its
 * children into one node (the modifier's mergeDescendants) and sets no property of its own.
 */
class SemanticsSetup(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
