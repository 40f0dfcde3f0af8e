package shop

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state of the shop section of an appliance screen: loading, loaded or failed. */
sealed class ShopContentState {
    object Loading : ShopContentState()
    data class Success(val items: List<Any?> = emptyList()) : ShopContentState()
    data class Error(val cause: Throwable? = null) : ShopContentState()
}

/** The view model of an appliance screen's shop section: its content state. */
open class ShopContentViewModel : ViewModel() {
    protected val mutableContentState: MutableStateFlow<ShopContentState> = MutableStateFlow(ShopContentState.Loading)

    val contentState: StateFlow<ShopContentState>
        get() = mutableContentState

    /** The shop content is loaded: [items]. */
    fun onLoaded(items: List<Any?>) {
        mutableContentState.value = ShopContentState.Success(items)
    }

    /** Loading the shop content failed. */
    fun onFailed(cause: Throwable?) {
        mutableContentState.value = ShopContentState.Error(cause)
    }
}
