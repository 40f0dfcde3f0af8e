package app.map2

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.places.ClearSearchAction as ClearSearch
import app.places.SearchRequest

class OnQueryChangedCallback(
    private val events: ActionViewModel,
    private val isQuerySelected: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val input: MutableState<String>,
    private val kind: Int
) : Function1<String, Unit> {

    /**
     * Any typing clears the selected-place flag and keeps query and input in sync.
     */
    override fun invoke(value: String) {
        isQuerySelected.value = false
        query.value = value
        input.value = value

        // Searching starts at 3 characters: "ab" clears, "abc" searches.
        if (query.value.length > 2) {
            events.dispatch(SearchRequest(query.value, true))
        } else {
            events.dispatch(ClearSearch)
        }
    }
}
