package app.di.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics blocks that capture nothing, in the shape app.cooking.ui.AdvancedCardComposable builds
 * ([SemanticsBlock] takes a value as well). Kind 29 is the target temperature
 * card's column, which its caller does not merge: the title and the control keep their own
 * nodes, so it adds no property.
 */
class SemanticsBlock2(@JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
