/*
 * Focus handler for the search field that copies focus into focused. Gaining focus either reruns
 * the search or restores a picked place's address as the query, and losing focus dispatches
 * ClearSearch.
 */
package app.map2

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.places.ClearSearchAction as ClearSearch
import app.places.SearchRequest
import geojson.GeoFeature
import androidx.compose.ui.focus.FocusState

class OnFocusChangedCallback(
    private val events: ActionViewModel,
    focused: MutableState<*>,
    query: MutableState<*>,
    input: MutableState<*>,
    isQuerySelected: MutableState<*>,
    placeName: MutableState<*>,
    private val kind: Int
) : Function1<FocusState, Unit> {
    // The states are held under the value types this callback reads and writes.
    @Suppress("UNCHECKED_CAST") private val focused = focused as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST") private val query = query as MutableState<String>
    @Suppress("UNCHECKED_CAST") private val input = input as MutableState<String>
    @Suppress("UNCHECKED_CAST") private val isQuerySelected = isQuerySelected as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST") private val placeName = placeName as MutableState<GeoFeature?>

    override fun invoke(it: FocusState) {
        focused.value = it.isFocused
        if (it.isFocused) {
            // More than two means three or more: 'caf' reruns the search with input's text, while
            // 'ca' falls to the restore branch.
            if (query.value.length > 2) {
                events.dispatch(SearchRequest(input.value, false))
            } else if (isQuerySelected.value && !input.value.isBlank()) {
                // The query becomes empty when no place is picked or the place has no address.
                val suggestion = placeName.value?.geometry?.address ?: ""
                query.value = suggestion
                placeName.value = null
                isQuerySelected.value = false
                // query is written before dispatching, so the search uses the restored address,
                // and the cleared selection keeps this branch from running again on the next
                // focus.
                events.dispatch(SearchRequest(query.value, false))
            }
        } else {
            events.dispatch(ClearSearch)
        }
    }
}
