package sheet

import androidx.lifecycle.ViewModel

/** A bottom sheet shown over a screen: whether it [isVisible], and the sheet itself ([bottomSheet]). */
class SheetScreenState(val isVisible: Boolean, private val sheet: Any? = null) {
    /** The sheet shown; null when there is none. */
    fun bottomSheet(): Any? = sheet
}

/** The entries of a recipe's shopping list, by ingredient. */
data class ShoppingList(val items: Map<String, Any?> = emptyMap())

/** The state of a screen's bottom sheet: whether it is shown, and the shopping list it holds. */
data class SheetAppState(
    val isVisible: Boolean = false,
    val shoppingList: ShoppingList = ShoppingList(),
)

/** Holds a sheet's state: [value] is the state now, [current] reads it. */
class SheetStateHolder<S>(initial: S) {
    @Volatile
    var value: S = initial

    fun current(): S = value
}

/** The model of a screen's bottom sheet: its [state] (shown or not, its shopping list). */
class SheetViewModel : ViewModel() {
    val state: SheetStateHolder<SheetAppState> = SheetStateHolder(SheetAppState())

    /** The sheet's state now. */
    fun currentState(): SheetAppState = state.current()
}
