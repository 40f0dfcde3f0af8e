package app.websocket

/**
 * One appliance of the list as the map tap reads it (textfield.RouteNavigationAction kind 2;
 * another shape than the store's [ApplianceListState]): its id and whether it
 * has a saved map.
 */
data class ApplianceListState2(
    val applianceId: String,
    val hasMap: Boolean,
)
