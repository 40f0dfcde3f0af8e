package app.ui.outline

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Steps that the hand-compiled layouts share (the compiler's outlined helpers). */
object ComposeOutlines {
    /**
     * The key-hash step of a layout node's setup: records [keyHash] in the slot table and sets
     * [value] on the node being built with [setter] (ComposeUiNode.SetCompositeKeyHash).
     */
    @JvmStatic
    internal fun applyKeyHash(keyHash: Int, composer: Composer, value: Int, setter: (ComposeUiNode, Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }
}
