package app.mapview

import androidx.compose.ui.geometry.Offset

/** How the map is fitted into the view: map units to pixels ([scale]), the user's [zoom] and the map's [offset]. */
data class MapTransform(val scale: Float = 1f, val zoom: Float = 1f, val offset: Offset = Offset.Zero)

/** What the map view shows: its [transform]. */
data class MapViewState(val transform: MapTransform = MapTransform())
