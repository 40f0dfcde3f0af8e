package app.ui.content

import runtime.EmptyValue
import runtime.MutableState2
import runtime.StateFactory
import ui.layout.CavityPhase

/**
 * Each constructor argument seeds its own mutable state. Later changes go through those states,
 * and the arguments are left as they were.
 */
class GoogleMapState(
    isReady: Boolean,
    title: String?,
    cameraPositionState: CameraState,
    contentPadding: CavityPhase,
    mapProperties: FeatureKey2,
    mapUiSettings: MapUiSettings,
    tag: Int?
) {
    val isReady: MutableState2<Boolean>
    val title: MutableState2<String?>
    val cameraState: MutableState2<CameraState>
    val padding: MutableState2<CavityPhase>
    val selection: MutableState2<Any?>
    val properties: MutableState2<FeatureKey2>
    val uiSettings: MutableState2<MapUiSettings>
    val tag: MutableState2<Int?>
    /**
     * This reads the current state value, so it reflects writes made after construction.
     */
    val mapProperties: FeatureKey2
        get() {
            return properties.getValue()
        }

    val mapUiSettings: MapUiSettings
        get() {
            return uiSettings.getValue()
        }

    init {
        this.isReady = StateFactory.mutableStateOf(isReady, EmptyValue)
        this.title = StateFactory.mutableStateOf(title, EmptyValue)
        this.cameraState = StateFactory.mutableStateOf(cameraPositionState, EmptyValue)
        this.padding = StateFactory.mutableStateOf(contentPadding, EmptyValue)
        // Selection has no constructor argument and always starts as null.
        this.selection = StateFactory.mutableStateOf(null, EmptyValue)
        this.properties = StateFactory.mutableStateOf(mapProperties, EmptyValue)
        this.uiSettings = StateFactory.mutableStateOf(mapUiSettings, EmptyValue)
        this.tag = StateFactory.mutableStateOf(tag, EmptyValue)
    }
}
