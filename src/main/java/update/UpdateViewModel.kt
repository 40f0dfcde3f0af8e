// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package update

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import formatting.LinkOpener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The firmware update screen: keeps its [state] and starts the download. */
class UpdateViewModel(initial: UpdateState = UpdateState()) : ViewModel() {
    private val _state = MutableStateFlow(initial)
    val state: StateFlow<UpdateState> = _state

    fun update(newState: UpdateState) {
        _state.value = newState
    }

    /** Opens the download address through [linkOpener] and marks the download as running, its [progress] at 0. */
    fun startDownload(linkOpener: LinkOpener, progress: MutableState<*>) {
        val url = _state.value.downloadUrl ?: return
        @Suppress("UNCHECKED_CAST")
        (progress as MutableState<Any?>).value = 0f
        _state.value = _state.value.copy(downloading = true)
        linkOpener.open(url)
    }
}
