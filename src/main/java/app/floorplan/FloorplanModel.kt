package app.floorplan

import kotlinx.coroutines.flow.StateFlow
import mapmodel.MapState
import reflect.Annotated

/**
 * A floor plan shown as a preview (app.ui10.UiHelpers.FloorplanPreview): the robot map it shows,
 * as a flow of [MapState] ([state]), and the [annotations] the map canvas draws on it.
 */
class FloorplanModel(
    val state: StateFlow<MapState>,
    val annotations: Annotated,
)
