package app.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A search screen's view model: the query typed so far. */
open class SearchViewModel : ViewModel() {
    private val queryFlow = MutableStateFlow("")

    val query: StateFlow<String> = queryFlow.asStateFlow()

    fun search(query: String) {
        queryFlow.value = query
    }
}
