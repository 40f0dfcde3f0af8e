/*
 * Handles the outcome of a zone naming or zone save dialog through a callback that takes two
 * Booleans. visible is written into dialogState, and once the dialog is hidden, confirmed chooses
 * between saving and dismissing. The two public constructors fix the kind: one carries a
 * ZoneNameMode state and a NameInputState, the other a MapDetailState and a plain name. Saving a
 * new zone resets the map to normal mode, clears the zone selection, tracks an analytics event and
 * launches a save job on scope. Cancelling launches a dismiss job with the navigator and screen
 * controller.
 */
package app.commands

import actions.SelectZoneAction
import actions.SetMapModeAction
import app.analytics.AnalyticsEvent
import androidx.compose.runtime.MutableState
import app.device.Analytics
import core.ScreenController
import events.ZoneEventFactory
import input.NameInputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.map.MapMode
import androidx.navigation.NavController as Navigator
import state.MapDetailState
import store.Store
import care.scheduler.MapAnalytics
import zone.Zone
import app.zones.ZoneType

/**
 * Only the two secondary constructors reach this private one. So kind 0 always pairs with a
 * MutableState<ZoneNameMode> state and a NameInputState nameSource, and kind 1 with a
 * MapDetailState and a String. The casts in invoke rely on this pairing.
 */
class ZoneConfirmAction private constructor(
    val kind: Int,
    val state: Any?,
    val zone: Zone,
    val analytics: Analytics,
    val zoneEvents: ZoneEventFactory,
    val store: Store,
    val scope: CoroutineScope,
    val dialogState: MutableState<Boolean>,
    val onZoneSaved: (Any?, Any?) -> Any?,
    val nameSource: Any?,
    val navigator: Navigator,
    val screenController: ScreenController
) : (Boolean, Boolean) -> Unit {

    constructor(
        navigator: Navigator,
        onZoneSaved: (Any?, Any?) -> Any?,
        analytics: Analytics,
        screenController: ScreenController,
        store: Store,
        zone: Zone,
        zoneName: String,
        mapState: MapDetailState,
        zoneEvents: ZoneEventFactory,
        scope: CoroutineScope,
        dialogState: MutableState<Boolean>
    ) : this(
        1, mapState, zone, analytics, zoneEvents, store, scope, dialogState, onZoneSaved, zoneName, navigator,
        screenController
    )

    constructor(
        scope: CoroutineScope,
        store: Store,
        analytics: Analytics,
        zoneEvents: ZoneEventFactory,
        dialogState: MutableState<Boolean>,
        nameModeState: MutableState<ZoneNameMode>,
        nameInput: NameInputState,
        onZoneSaved: (Any?, Any?) -> Any?,
        zone: Zone,
        navigator: Navigator,
        screenController: ScreenController
    ) : this(
        0, nameModeState, zone, analytics, zoneEvents, store, scope, dialogState, onZoneSaved, nameInput, navigator,
        screenController
    )

    /**
     * With visible true, kind 0 only updates dialogState. Kind 1 also may track its map event.
     * Saving or dismissing happens only when visible is false.
     */
    override fun invoke(visible: Boolean, confirmed: Boolean) {
        when (kind) {
            0 -> {
                dialogState.value = visible
                if (!visible) {
                    val scope = this.scope
                    if (confirmed) {
                        // Name modes other than these two fall into else and do nothing after the
                        // dialog closes.
                        when ((state as MutableState<*>).value as ZoneNameMode) {
                            // Editing a name only launches the edit job with the input state. It
                            // does not reset the map mode, change the selection or track an event.
                            ZoneNameMode.EditZoneName -> {
                                val nameInput = nameSource as NameInputState
                                scope.launch(block = ZoneNameEditJob(nameInput, null))
                            }
                            ZoneNameMode.AddAvoidZoneName -> {
                                val mode = MapMode.Normal
                                val setMode = SetMapModeAction(mode)
                                val store = this.store
                                // The normal map mode is dispatched before the selection is
                                // cleared, in the same order as the save path for the other kind.
                                store.dispatch(setMode)
                                store.dispatch(SelectZoneAction(null, null))
                                val zoneType = ZoneType.Avoid
                                // Avoid zones are tracked with empty category and modes text.
                                val event = zoneEvents.zoneEvent(zoneType, "", "")
                                analytics.track(event)
                                val zone = this.zone
                                val onZoneSaved = this.onZoneSaved
                                scope.launch(block = AvoidZoneSaveJob(onZoneSaved, zone, null))
                            }
                            else -> Unit
                        }
                    } else {
                        val screenController = this.screenController
                        val navigator = this.navigator
                        scope.launch(block = ZoneNameDismissJob(navigator, screenController, null))
                    }
                }
            }
            else -> {
                // Kind 1 looks up map info by zone id before checking visibility. So the MapDetail
                // save event is tracked on every call for which a map is found, whether the dialog
                // is opened, confirmed or cancelled. Example: invoke(false, false) with a known
                // map tracks that event and then launches the dismiss job.
                val mapCache = (state as MapDetailState).mapData.cache
                val zone = this.zone
                val mapInfo = mapCache.findMap(zone.id)
                val analytics = this.analytics
                val modes = zone.modes
                val category = zone.category
                // With no map found for the zone id, the map event is skipped, but the dialog
                // handling below still runs.
                if (mapInfo != null) {
                    val zoneType = ZoneType.Clean
                    val categoryText = category.toString()
                    val modesText = modes.toString()
                    val typeName = zoneType.name
                    val properties = mapOf(
                        "Type" to typeName,
                        "Category" to categoryText,
                        "Modes" to modesText
                    )
                    val event = AnalyticsEvent(4, "MapDetail_SaveZone_RVC", properties)
                    MapAnalytics.attachMapInfo(event, mapInfo)
                    analytics.track(event)
                }
                dialogState.value = visible
                if (!visible) {
                    val scope = this.scope
                    if (confirmed) {
                        val zoneType = ZoneType.Clean
                        val categoryText = category.toString()
                        val modesText = modes.toString()
                        // On confirm, a second event from zoneEvents is tracked using the clean
                        // type and the same category and modes text.
                        analytics.track(zoneEvents.zoneEvent(zoneType, categoryText, modesText))
                        val mode = MapMode.Normal
                        val setMode = SetMapModeAction(mode)
                        val store = this.store
                        store.dispatch(setMode)
                        store.dispatch(SelectZoneAction(null, null))
                        // The save job gets the name given at construction, not a value read from
                        // the dialog at this point.
                        val zoneName = nameSource as String
                        val onZoneSaved = this.onZoneSaved
                        scope.launch(block = CleanZoneSaveJob(onZoneSaved, zoneName, zone, null))
                    } else {
                        val screenController = this.screenController
                        val navigator = this.navigator
                        scope.launch(block = CleanZoneDismissJob(navigator, screenController, null))
                    }
                }
            }
        }
    }
}
