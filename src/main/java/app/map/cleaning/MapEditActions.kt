package app.map.cleaning

import app.api.TextKey
import app.map.layers.MapLayers
import app.wellbeing.reducer.Action2

// The map editor's actions that CleanCommandHandler runs, and the events it emits. Each [onResult]
// hears (in flight, done) as the handler reports them.

/** Divides the one selected room of the selected map along the drawn line. */
data class DivideRoomAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Merges the two selected rooms of the selected map. */
data class MergeRoomsAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Saves the virtual wall being edited on the selected map. */
data class SaveVirtualWallAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Deletes the virtual wall being edited from the selected map. */
data class DeleteVirtualWallAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Saves the avoid zone being edited on the selected map. */
data class SaveAvoidZoneAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Deletes the avoid zone being edited from the selected map. */
data class DeleteAvoidZoneAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Deletes the selected map of the robot. */
data class DeleteMapAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Makes the map [mapId] the robot's selected map; with [showMessage], [message] is shown after. */
data class SelectMapAction(
    val applianceId: String,
    val mapId: Int,
    val showMessage: Boolean = false,
    val message: String? = null,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** Leaves the new map's screen and makes the map [mapId] the selected one, showing [message]. */
data class ActivateNewMapAction(
    val applianceId: String,
    val mapId: Int,
    val message: String? = null,
) : Action2

/** Reads which map layers the robot [applianceId] shows (from the cache). */
data class LoadLayersAction(val applianceId: String) : Action2

/** Shows ([visible]) or hides the map layers of [layerType] for the robot [applianceId]. */
data class ToggleLayerAction(val applianceId: String, val layerType: String, val visible: Boolean) : Action2

/** Turns the map [mapData] the cloud sent into the editor's map. */
data class LoadMapAction(val mapData: MapDataDto) : Action2

/** The selected map was renamed to [name]. */
data class MapRenamed(val name: String) : Action2

/** An error to show the user, by its text. */
data class ShowError(val text: TextKey) : Action2

/** The map layers to show. */
data class LayersLoaded(val layers: MapLayers) : Action2

/** Whether the map is being loaded. */
data class LoadingChanged(val loading: Boolean) : Action2

/** The map that was loaded. */
data class MapLoaded(val map: EditableMap) : Action2
