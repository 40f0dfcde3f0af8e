package app.ui.content

/** The camera of a Google map in Compose (maps-compose's CameraPositionState), under the name the map screens give it. */
typealias CameraState = com.google.maps.android.compose.CameraPositionState
