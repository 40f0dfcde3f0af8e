package menus

import androidx.compose.runtime.MutableState
import filters.FilterOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The floating action menu's click: each kind that its callers build writes the captured filter
 * options into the captured state, on the captured scope.
 */
class FabMenuCallback(
    val scope: CoroutineScope,
    val state: MutableState<*>,
    val options: FilterOptions,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            (state as MutableState<Any?>).value = options
        }
    }
}
