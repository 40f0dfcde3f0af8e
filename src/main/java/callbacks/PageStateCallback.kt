package callbacks

import androidx.compose.runtime.MutableState

/**
 * The map screen's page callbacks, by [kind]: kind 9 (the app bar's page) and kind 10 (the map
 * pager's selection) both keep the index they are handed in [state].
 */
class PageStateCallback(val kind: Int, val state: MutableState<Int>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        when (kind) {
            9, 10 -> (index as? Number)?.let { state.value = it.toInt() }
        }
        return Unit
    }
}
