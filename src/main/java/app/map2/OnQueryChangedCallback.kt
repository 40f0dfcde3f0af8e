/*
 * Text-change handler for the search field. Each new text clears the place selection and goes into
 * both query and input, then starts a search or clears the results.
 */
package app.map2

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.places.ClearSearchAction as ClearSearch
import app.places.SearchRequest

class OnQueryChangedCallback(
    private val events: ActionViewModel,
    isQuerySelected: MutableState<*>,
    query: MutableState<*>,
    input: MutableState<*>,
    private val kind: Int
) : Function1<String, Unit> {
    // The states are held under the value types this callback reads and writes.
    @Suppress("UNCHECKED_CAST") private val isQuerySelected = isQuerySelected as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST") private val query = query as MutableState<String>
    @Suppress("UNCHECKED_CAST") private val input = input as MutableState<String>

    override fun invoke(value: String) {
        isQuerySelected.value = false
        query.value = value
        input.value = value

        // Three or more characters, e.g. 'par', dispatch SearchRequest with true; 'pa' or empty
        // text dispatches ClearSearch.
        if (query.value.length > 2) {
            events.dispatch(SearchRequest(query.value, true))
        } else {
            events.dispatch(ClearSearch)
        }
    }
}
