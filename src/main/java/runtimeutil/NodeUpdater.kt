package runtimeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Writes a value into the layout node being built, in the form the hand-built nodes call (app.cooking.ui.AdvancedCardComposable). */
object NodeUpdater {
    /** Applies [setter] with [value] to the current node of [composer] when the value is new. */
    @JvmStatic
    internal fun <T> set(setter: ComposeUiNode.(T) -> Unit, value: T, composer: Composer) {
        Updater<ComposeUiNode>(composer).set(value, setter)
    }
}
