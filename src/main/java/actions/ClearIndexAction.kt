package actions

import androidx.compose.runtime.MutableState

/** Clears the chart's bar selection ([selectedIndex] back to -1, none); [kind] is its lambda number. */
class ClearIndexAction(private val kind: Int, private val selectedIndex: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = -1
    }
}
