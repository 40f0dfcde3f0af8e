package app.map

import app.actions2.ActionViewModel
import app.geo.GeoViewModel

/**
 * A selection on the sign-in sheet's location map (SignInContent, kind 2): what was selected goes
 * to the screen's store through [viewModel]; nothing selected sends nothing. [geoViewModel] is
 * the map's view model.
 */
class MapCallback(
    private val viewModel: ActionViewModel,
    val geoViewModel: GeoViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        if (selected != null) viewModel.dispatch(selected)
    }
}
