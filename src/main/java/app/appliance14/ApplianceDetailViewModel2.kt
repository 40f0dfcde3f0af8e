package app.appliance14

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.type.DetailType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The detail screen's state: the loaded item of each detail type. */
data class ApplianceDetailState2(val items: Map<DetailType, Any> = emptyMap())

/** A message the detail screen shows in its snackbar, with an optional action label. */
data class ApplianceDetailMessage(val text: String, val actionLabel: String? = null)

/**
 * The appliance detail view model in the shape MelroZaKt's ApplianceNavHost uses:
 * [load] reads the item of a detail type through [source] into [uiState]; a failed
 * read becomes a [messages] entry.
 */
class ApplianceDetailViewModel2(
    private val source: suspend (DetailType) -> Any?,
) : ViewModel() {

    private val state = MutableStateFlow(ApplianceDetailState2())
    val uiState: StateFlow<ApplianceDetailState2> = state.asStateFlow()

    private val messageFlow = MutableSharedFlow<ApplianceDetailMessage>(extraBufferCapacity = 1)
    val messages: SharedFlow<ApplianceDetailMessage> = messageFlow.asSharedFlow()

    fun load(detailType: DetailType) {
        viewModelScope.launch {
            runCatching { source(detailType) }
                .onSuccess { item ->
                    if (item != null) state.update { it.copy(items = it.items + (detailType to item)) }
                }
                .onFailure { messageFlow.emit(ApplianceDetailMessage(it.message.orEmpty())) }
        }
    }
}
