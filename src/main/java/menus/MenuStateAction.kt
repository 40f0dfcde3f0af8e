package menus

import androidx.compose.runtime.MutableState

/**
 * The actions of a row's pop-up menu merged by the original build (app.lorlator.LorlaTorSection):
 * kind 8 after an entry was picked, kind 9 when the menu is dismissed. Each closes the menu: it is
 * no longer [expanded] and no row is selected ([onSelect] with -1).
 */
class MenuStateAction(
    val onSelect: (Any?) -> Unit,
    val expanded: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8, 9 -> {
                expanded.value = false
                onSelect(-1)
            }
            else -> expanded.value = false
        }
    }
}
