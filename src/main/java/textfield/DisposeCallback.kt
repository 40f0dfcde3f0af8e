package textfield

import androidx.compose.runtime.DisposableEffectResult

/** The dispose step of a text field's focus effect (FocusCallbacks kinds 3 and others): nothing to undo. */
class DisposeCallback(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
