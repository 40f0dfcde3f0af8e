package Uu

import androidx.compose.runtime.MutableState

/**
 * A no-argument setter of a remembered [state]. Kind 24 (the detail screen's toolbar action in
 * app/ui10/ScreenComponents.kt) sets the screen's loading flag.
 */
class StateSetterLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 24 is the only kind its callers build.
        state.value = true
        return Unit
    }
}
