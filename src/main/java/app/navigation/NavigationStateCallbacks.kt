package app.navigation

import androidx.compose.runtime.MutableState

/**
 * A navigation callback bound to the screen's navigation [state]; [kind] 2: the route it is handed
 * becomes the state's value.
 */
class NavigationStateCallbacks(val kind: Int, val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(route: Any?) {
        when (kind) {
            2 -> (state as MutableState<Any?>).value = route
        }
    }
}
