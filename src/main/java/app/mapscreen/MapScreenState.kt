package app.mapscreen

import app.maplayers.MapLayerVisibility

/** The map screen's state: which of its layers are shown. */
data class MapScreenState(val layers: MapLayerVisibility = MapLayerVisibility())
