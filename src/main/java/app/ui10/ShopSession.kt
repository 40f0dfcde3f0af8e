package app.ui10

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.viewmodel2.FlowViewModel
import home.CartItemsChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theme.AppTheme
import theme.LocalThemeShadows
import theme.ThemeShadows
import java.util.WeakHashMap

// What the shop screen (ShopComposables.ShopScreen) reads from the action view model and the theme.

/** Whether the shopping cart holds products. */
data class CartSummary(val hasItems: Boolean = false)

/** The shop's view of the session: its [cart]. */
data class ShopSessionState(val cart: CartSummary = CartSummary())

/**
 * The shop's session: its [state] follows the cart changes the store hands on
 * ([CartItemsChanged], sent whenever the cart is fetched or added to), from [scope].
 */
class ShopSession(store: FlowViewModel, scope: CoroutineScope) {
    val state: MutableStateFlow<ShopSessionState> = MutableStateFlow(ShopSessionState())

    init {
        scope.launch {
            store.events.filterIsInstance<CartItemsChanged>().collect { change ->
                state.update { it.copy(cart = CartSummary(change.hasItems)) }
            }
        }
    }
}

private val shopSessions = WeakHashMap<ActionViewModel, ShopSession>()

/** The shop session of this view model (one per view model, living as long as its scope). */
val ActionViewModel.session: ShopSession
    get() = synchronized(shopSessions) { shopSessions.getOrPut(this) { ShopSession(dispatcher, viewModelScope) } }

/** The theme's shadows in a composition. */
val AppTheme.LocalShadows: ProvidableCompositionLocal<ThemeShadows> get() = LocalThemeShadows
