package links

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The view model of a screen's links: the query its links are made for. */
class LinkViewModel : ViewModel() {
    private val mutableQuery = MutableStateFlow("")

    /** The query the links are made for. */
    val query: StateFlow<String>
        get() = mutableQuery

    /** Makes the links for [query]. */
    fun load(query: String) {
        mutableQuery.value = query
    }
}
