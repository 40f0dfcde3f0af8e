package app.interstitial

import androidx.lifecycle.ViewModel
import app.actions.UiAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The view model of an interstitial screen: the user's actions, for the flow that opened it. */
class InterstitialViewModel : ViewModel() {
    private val _actions = MutableSharedFlow<UiAction>(extraBufferCapacity = 8)
    val actions: SharedFlow<UiAction> get() = _actions

    fun dispatch(action: UiAction) {
        _actions.tryEmit(action)
    }
}
