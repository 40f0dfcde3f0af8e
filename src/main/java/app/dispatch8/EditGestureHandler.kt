package app.dispatch8

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.map3.RoomMapEditor
import map.MapTransform
import map.MapTransformState

/**
 * The room map editor's transform gesture (detectTransformGestures' onGesture): pinch, pan and turn
 * scale, move and rotate the map's view state held in [overlayState], as
 * app.map3.RoomMapEditorBase.handleTransformGestures does. Kind 1 is the one its callers build
 * (app.zone.ZoneEditCollector); the kind is kept as the merged class gives it.
 */
class EditGestureHandler(
    val editor: RoomMapEditor,
    val overlayState: MutableState<Any?>,
    val kind: Int,
) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // A state that holds no transform yet starts from the unmoved map.
        val current = (overlayState.value as? MapTransformState)?.transform ?: MapTransform()
        overlayState.value = MapTransformState(
            current.copy(
                scale = current.scale * zoom,
                offset = current.offset + pan,
                rotation = current.rotation + rotation,
            )
        )
    }
}
