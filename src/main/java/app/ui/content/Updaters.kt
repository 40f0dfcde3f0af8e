package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The node updates of the compiled-form map content: Compose runtime's Updater.update (the block
 * runs when the value changes) and its invalid-applier failure.
 */
internal object Updaters {
    /** Fails as the runtime does when a node is emitted under an applier of another kind. */
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    /** Sets [value] on the current node through [setter] when it differs from the remembered one. */
    fun <V> update(setter: ComposeUiNode.(V) -> Unit, value: V, composer: Composer) {
        Updater<ComposeUiNode>(composer).update(value, setter)
    }
}
