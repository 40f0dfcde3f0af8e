/*
 * Keeps the settings of one map as Compose snapshot state, one MutableState per value, so a
 * composable that reads a field recomposes only when that field changes. The constructor arguments
 * seed each state, while selection has no argument and starts null. mapProperties and
 * mapUiSettings are plain getters over properties and uiSettings.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.foundation.layout.PaddingValues as CavityPhase
import com.google.maps.android.compose.CameraPositionState as CameraState
import com.google.maps.android.compose.MapProperties as FeatureKey2
import com.google.maps.android.compose.MapUiSettings

class GoogleMapState(
    isReady: Boolean,
    title: String?,
    cameraPositionState: CameraState,
    contentPadding: CavityPhase,
    mapProperties: FeatureKey2,
    mapUiSettings: MapUiSettings,
    tag: Int?
) {
    val isReady: MutableState<Boolean>
    val title: MutableState<String?>
    val cameraState: MutableState<CameraState>
    val padding: MutableState<CavityPhase>
    val selection: MutableState<Any?>
    val properties: MutableState<FeatureKey2>
    val uiSettings: MutableState<MapUiSettings>
    val tag: MutableState<Int?>
    /**
     * Reads properties.value on each access, so a read inside composition subscribes to that
     * state.
     */
    val mapProperties: FeatureKey2
        get() {
            return properties.value
        }

    val mapUiSettings: MapUiSettings
        get() {
            return uiSettings.value
        }

    init {
        // structuralEqualityPolicy compares with equals, so writing a value equal to the current
        // one does not notify readers.
        this.isReady = mutableStateOf(isReady, structuralEqualityPolicy())
        this.title = mutableStateOf(title, structuralEqualityPolicy())
        this.cameraState = mutableStateOf(cameraPositionState, structuralEqualityPolicy())
        this.padding = mutableStateOf(contentPadding, structuralEqualityPolicy())
        this.selection = mutableStateOf(null, structuralEqualityPolicy())
        this.properties = mutableStateOf(mapProperties, structuralEqualityPolicy())
        this.uiSettings = mutableStateOf(mapUiSettings, structuralEqualityPolicy())
        this.tag = mutableStateOf(tag, structuralEqualityPolicy())
    }
}
