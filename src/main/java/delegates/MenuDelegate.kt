package delegates

import kotlinx.coroutines.flow.Flow
import menu.MenuOptionKindD

/** A clickable menu option: the updates its view follows ([flow]) and what a click on its title does. */
class MenuDelegate(
    val flow: Flow<Any?>,
    private val onClick: () -> Unit,
) : MenuOptionKindD {
    /** Runs the option's click action. */
    fun ButtonClick() {
        onClick()
    }
}
