package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The padding of the map's content when the caller gives none: no padding. */
val DefaultMapPadding: PaddingValues = PaddingValues()

/** What the map draws once it has loaded, when the caller gives nothing: nothing. */
val DefaultOnMapLoaded: (Any?, Any?) -> Unit = { _, _ -> }

/** What the map shows on top of its tiles (markers, shapes), drawn by [draw]; [Empty] shows nothing. */
class MapContent(val draw: (Any?, Any?) -> Unit) {
    companion object {
        val Empty = MapContent { _, _ -> }
    }
}

/** The tag the map view carries (the id its owner finds it by); null without one. */
class MapTag(private val tag: Int?) {
    fun value(): Int? = tag
}

/**
 * The latest content and listeners of a map view, kept across recompositions so that the view,
 * built once, always calls the ones given last.
 */
class MapUiState {
    val content: MutableState<MapContent> = mutableStateOf(MapContent.Empty)
    val onCameraMove: MutableState<Function1<*, *>?> = mutableStateOf(null)
    val onMarkerClick: MutableState<Function1<*, *>?> = mutableStateOf(null)
    val onInfoClick: MutableState<Function0<*>?> = mutableStateOf(null)
    val onDragStart: MutableState<Function0<*>?> = mutableStateOf(null)
    val onMapClick: MutableState<Function1<*, *>?> = mutableStateOf(null)
    val onMapLongClick: MutableState<Function1<*, *>?> = mutableStateOf(null)
}
