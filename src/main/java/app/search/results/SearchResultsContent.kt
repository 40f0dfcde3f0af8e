package app.search.results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.device.viewmodel.DeviceViewModel
import app.places.ClearSearchAction
import geojson.GeoFeature

/**
 * The place search's results (the predictions of app.places' search): one row per place, its
 * address. A tap picks the place as app.map2's search callbacks expect it: the query becomes its
 * address, the place is kept ([place]) and marked as picked ([picked]), the address counts as
 * valid ([valid]), the focus drops and the results are cleared.
 */
class SearchResultsContent(
    val items: List<*>,
    val query: MutableState<*>,
    val focusManager: FocusManager,
    val viewModel: DeviceViewModel,
    val picked: MutableState<*>,
    val place: MutableState<*>,
    val valid: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            items.filterIsInstance<GeoFeature>().forEach { feature ->
                val address = feature.geometry?.address.orEmpty()
                Text(
                    address,
                    Modifier.fillMaxWidth().clickable {
                        (query as MutableState<Any?>).value = address
                        (place as MutableState<Any?>).value = feature
                        (picked as MutableState<Any?>).value = true
                        (valid as MutableState<Any?>).value = true
                        focusManager.clearFocus()
                        viewModel.dispatch(ClearSearchAction)
                    }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
