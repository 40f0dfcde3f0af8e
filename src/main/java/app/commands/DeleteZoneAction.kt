package app.commands

import actions.SelectZoneAction
import actions.SetMapModeAction
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as Navigator
import app.analytics.AnalyticsEvent
import app.device.Analytics
import app.map.MapMode
import app.wellbeing.DeleteZoneEvent
import core.ScreenController
import events.ZoneEventFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import store.Store
import zone.Zone

/**
 * The delete confirmation of a zone screen (DeleteZoneContent): asks the store to delete [zone]
 * (app.wellbeing.DeleteZoneEvent) and follows its report as the delete-zone handler of the map
 * editor does (ZoneSwitchHandler). [isDeleting] follows the loading flag. Once done, a success
 * returns the map to normal mode with no selection, tracks the deletion, hands the zone's id and
 * name to [onZoneDeleted], closes the dialog and dismisses the screen; a failure closes the dialog.
 */
class DeleteZoneAction(
    val navigator: Navigator,
    val onZoneDeleted: (Any?, Any?) -> Any?,
    val analytics: Analytics,
    val screenController: ScreenController,
    val store: Store,
    val zone: Zone,
    val zoneEvents: ZoneEventFactory,
    val scope: CoroutineScope,
    val dialogState: MutableState<Boolean>,
    val isDeleting: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        store.dispatch(DeleteZoneEvent(zone.name) { loading, success ->
            isDeleting.value = loading
            if (!loading) {
                if (success) {
                    store.dispatch(SetMapModeAction(MapMode.Normal))
                    store.dispatch(SelectZoneAction(null, null))
                    analytics.track(AnalyticsEvent("Home_ExpandedView_[applianceCode]", mapOf("Delete_zone" to " ")))
                    scope.launch {
                        onZoneDeleted(zone.id, zone.name)
                        dialogState.value = false
                        screenController.dismiss()
                    }
                } else {
                    dialogState.value = false
                }
            }
        })
    }
}
