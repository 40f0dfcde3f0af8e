package app.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What a content screen shows: whether it loads, and the dialog over it (none: null). */
data class ContentUiState(val isLoading: Boolean = false, val dialog: Any? = null)

/** A content screen's view model: its [uiState], the dialog it opens and closes. */
open class ContentViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(ContentUiState())
    val uiState: StateFlow<ContentUiState> = _uiState.asStateFlow()

    fun showDialog(dialog: Any) {
        _uiState.value = _uiState.value.copy(dialog = dialog)
    }

    fun dismissDialog() {
        _uiState.value = _uiState.value.copy(dialog = null)
    }

    fun setLoading(isLoading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = isLoading)
    }

    /** Runs [block] in this view model's scope (cancelled with the view model). */
    fun launchInViewModelContext(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Reloads the content: loading is shown while [loadContent] runs, and cleared after it, failed or not. */
    suspend fun refresh() {
        setLoading(true)
        try {
            loadContent()
        } finally {
            setLoading(false)
        }
    }

    /** Loads this screen's content; screens with content of their own override it. */
    protected open suspend fun loadContent() {}
}
