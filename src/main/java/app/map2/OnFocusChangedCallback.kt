package app.map2

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.places.ClearSearchAction as ClearSearch
import app.places.SearchRequest
import geojson.GeoFeature
import androidx.compose.ui.focus.FocusState

class OnFocusChangedCallback(
    private val events: ActionViewModel,
    private val focused: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val input: MutableState<String>,
    private val isQuerySelected: MutableState<Boolean>,
    private val placeName: MutableState<GeoFeature?>,
    private val kind: Int
) : Function1<FocusState, Unit> {

    /**
     * On focus, searches again when the query exceeds 2 characters, or turns a selected place back
     * into editable text; on blur, clears results.
     */
    override fun invoke(it: FocusState) {
        focused.value = it.isFocused
        if (it.isFocused) {
            if (query.value.length > 2) {
                events.dispatch(SearchRequest(input.value, false))
            } else if (isQuerySelected.value && !input.value.isBlank()) {
                val suggestion = placeName.value?.geometry?.address ?: ""
                query.value = suggestion
                placeName.value = null
                isQuerySelected.value = false
                events.dispatch(SearchRequest(query.value, false))
            }
        } else {
            events.dispatch(ClearSearch)
        }
    }
}
