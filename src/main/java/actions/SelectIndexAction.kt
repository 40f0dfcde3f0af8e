package actions

import androidx.compose.runtime.MutableState

/** Selects a chart bar: the index handed in goes into [selectedIndex]; [kind] is its lambda number. */
class SelectIndexAction(private val kind: Int, private val selectedIndex: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        selectedIndex.value = index
    }
}
