package panels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What a data panel shows: its [title], its [content] and whether it loads. */
data class PanelUiState(val title: String = "", val content: Any? = null, val isLoading: Boolean = false)

/** The state of a data panel; [show] puts new content in it. */
open class PanelViewModel : ViewModel() {
    private val state = MutableStateFlow(PanelUiState())
    val uiState: StateFlow<PanelUiState> = state.asStateFlow()

    fun show(title: String, content: Any?) {
        state.value = PanelUiState(title, content, isLoading = false)
    }
}
