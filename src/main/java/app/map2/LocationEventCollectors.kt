package app.map2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel

/** The map screen's effect collector ([LocationEventCollector]) built with the names its Kotlin callers give. */
internal fun LocationEventCollector(
    events: ActionViewModel,
    mapHolder: ManagedActivityResultLauncher<String, Boolean>,
    mapState: MutableState<Boolean>,
    selectedItem: MutableState<Boolean>,
    zoomLevel: MutableFloatState,
    inputText: MutableState<Boolean>,
    focused: MutableState<Boolean>,
    erroTrigger: MutableState<Boolean>,
): LocationEventCollector =
    LocationEventCollector(events, mapHolder, mapState, selectedItem, zoomLevel, inputText, focused, erroTrigger)
