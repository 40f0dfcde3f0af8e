package app.detail

import androidx.lifecycle.ViewModel
import app.common.EventSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** What a detail sheet shows: its [title] and [body]. */
data class DetailUiState(val title: String = "", val body: String = "")

/** The one-off events of a detail sheet. */
sealed interface DetailEvent {
    /** The sheet is to close. */
    data object Close : DetailEvent

    /** [message] is to be shown in a snackbar. */
    data class ShowMessage(val message: String) : DetailEvent
}

/** The model of a detail sheet (app.ui10.DetailScreen): the detail it shows and the events it sends. */
class DetailViewModel : ViewModel(), EventSource<DetailEvent> {
    private val state = MutableStateFlow(DetailUiState())
    private val eventFlow = MutableSharedFlow<DetailEvent>(extraBufferCapacity = 8)

    val uiState: StateFlow<DetailUiState> = state.asStateFlow()

    override val events: SharedFlow<DetailEvent> = eventFlow.asSharedFlow()

    /** Shows the detail [title] and [body]. */
    fun show(title: String, body: String) {
        state.value = DetailUiState(title, body)
    }

    /** The user closed the sheet. */
    fun onClose() {
        eventFlow.tryEmit(DetailEvent.Close)
    }

    /** Asks the screen to show [message]. */
    fun showMessage(message: String) {
        eventFlow.tryEmit(DetailEvent.ShowMessage(message))
    }
}
