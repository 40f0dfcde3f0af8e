/*
 * ClickActionLambda turns an integer key and three untyped values into a no-argument click
 * handler, so callers pass the same three slots while each key reads them as different types.
 * Every cast runs only when the returned lambda is invoked, so a value of the wrong type fails
 * with a ClassCastException at click time, not when the handler is built. Keys 0–2, 4–8 and 10
 * share one pattern: send a value to a callback in first, then clear the MutableState in third.
 * Other keys dispatch commands to an ActionViewModel, navigate with a NavController, or record
 * analytics. Any key outside 0–28 falls through to the voice toggle at the end.
 */
package app.ui7

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.appliance32.SnackbarActionCommand as ApplianceCommand
import wellbeing.ListItemState as ApplianceState
import app.appliance32.SetVoiceVolume
import app.binding.SourceBinding
import app.binding.SourceDefinition
import app.connectivity2.TrackingDispatcher
import app.analytics.AnalyticsEvent as Event
import app.feed12.FeedActionButton
import app.feed12.FeedItem
import app.feed3.OnActionButtonClicked
import app.filter.FilterType
import app.map.CleaningArea
import app.map.RobotMap
import app.mapaction.CleanResult
import app.mapaction.CleanResultToggle
import app.mapcommand.ApplyZoneSettings
import app.mapcommand.ResetMapEditor
import app.map.MapEditMode
import wellbeing.ListItemState as CalneTec
import app.appliance.model.Appliance as MapItem
import geojson.Place as GeoJsonFeature
import placeevents.PlaceSelected
import app.places.PlaceViewRequest
import topbar.TopBarStyle.Custom as PowerModeColors
import calendar.weekpicker.ShapeDayPickerItem
import app.core2.SelectAppliance
import app.bottomsheet.SheetState as SheetPosition
import bottomsheet.SheetStateRequest as SheetUpdate
import app.snackbar.SnackbarController
import theme.GradientBrush
import app.settings.commands.SetZalbeLioTip
import app.warranty.WarrantyEvent
import navigation.navigateTo
import app.ui11.ApplianceEventTrack as trackEvents
import app.actions2.ActionViewModel
import warranty.WarrantyDetailsViewModel
import app.account.ui.ZoneEditMode
import app.map.cleaning.StartZoneCleanCommand
import cleaning.ApplianceWrapper

/**
 * Builds the click action selected by [key]. [first], [second] and [third] are
 * the values the action works on; what each one holds depends on [key].
 */
internal fun ClickActionLambda(
    key: Int,
    first: Any?,
    second: Any?,
    third: Any?
): () -> Any? = when (key) {

    0 -> {
        // Option cases: report the chosen option, then close the menu
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    // Same pattern as key 0: the callback receives second unchanged, and the menu flag in third is
    // cleared only after the callback returns.
    1 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    2 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    3 -> {
        {
            // Toggles the selection of the day matching the clicked one
            val currentList = second as List<ShapeDayPickerItem>

            // Every entry whose dayName matches the clicked item is flipped, and all others pass
            // through unchanged, so the callback always gets a list of the same length. For
            // example, [Mon selected, Tue unselected] with Tue clicked gives [Mon selected, Tue
            // selected].
            val newList = currentList.map {
                if (it.dayName == (third as ShapeDayPickerItem).dayName)
                    it.withSelection(!it.isSelected)
                else it
            }

            (first as (Any?) -> Unit)(newList)
        }
    }

    4 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    // Unlike the neighbouring keys, second is cast to String first, so a non-String value fails
    // before the callback runs and before the menu closes.
    5 -> {
        {
            (first as (Any?) -> Unit)(second as String)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    6 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    7 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    8 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    9 -> {
        {
            // Only the gradient comes from second; the other two components are fixed at White and
            // Unspecified before the style is reported.
            val newColor = PowerModeColors(
                androidx.compose.ui.graphics.Color.White,
                androidx.compose.ui.graphics.Color.Unspecified,
                second as GradientBrush
            )
            (first as (Any?) -> Unit)(newColor)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    10 -> {
        {
            (first as (Any?) -> Unit)(second)
            (third as MutableState<Boolean>).value = false
            Unit
        }
    }

    11 -> {
        {
            val vm = second as WarrantyDetailsViewModel
            // The banner tap is tracked before the callback receives the String in third, so the
            // event is still recorded if that cast fails.
            vm.useCase.trackEvent(WarrantyEvent.EXTENDED_WARRANTY_BANNER_TAPPED)
            (first as (Any?) -> Unit)(third as String)
        }
    }

    // The flag in third is raised before PlaceSelected is dispatched.
    12 -> {
        {
            (third as MutableState<Boolean>).value = true
            (first as ActionViewModel).dispatch(PlaceSelected(second as GeoJsonFeature))
        }
    }

    // The view request for the place id is dispatched before navigation, so the request is already
    // queued when the edit-place screen opens.
    13 -> {
        {
            (first as ActionViewModel).dispatch(PlaceViewRequest((second as GeoJsonFeature).id))
            (third as NavController).navigateTo("EDIT_PLACE_VIEW_ROUTE")
        }
    }

    14 -> {
        {
            val definition = first as SourceDefinition
            // Third is passed through uncast, and this key returns the new SourceBinding as the
            // lambda's result, while most keys return Unit.
            SourceBinding(definition.source, second as (Any?, Any?) -> Any?, third)
        }
    }

    15 -> {
        {
            // Normal runs the callback in second and EditZone runs the one in third; any other
            // mode does nothing.
            when (first as ZoneEditMode) {
                ZoneEditMode.Normal -> (second as () -> Unit)()
                ZoneEditMode.EditZone -> (third as () -> Unit)()
                else -> {}
            }
        }
    }

    16 -> {
        {
            val calneTec = third as CalneTec

            // The same event instance goes to both trackEvents and the dispatcher, so the two
            // analytics paths always record the same payload.
            val analyticEvent = Event(4, "MapDetail_NewZone_RVC", emptyMap())

            trackEvents(analyticEvent, calneTec)
            (second as TrackingDispatcher).track(analyticEvent)

            // After tracking, the callback in first receives a request to move the sheet to
            // HalfExpanded.
            val newState = SheetUpdate(SheetPosition.HalfExpanded, true)

            (first as (Any?) -> Unit)(newState)
        }
    }

    // Selected room item
    17 -> {
        {
            // A null area makes the click a no-op: nothing is dispatched and the selection state
            // keeps its value.
            val selectedRoom = first as CleaningArea?
            selectedRoom?.let { room ->
                val viewModel = second as ActionViewModel
                viewModel.dispatch(CleanResult(room.areaId))

                val selectionState = third as MutableState<Boolean>
                // The toggle carries a callback that clears the selection flag in third, instead
                // of clearing it here directly.
                viewModel.dispatch(CleanResultToggle(true) { selectionState.value = false })
            }
        }
    }

    18 -> {
        {
            // Dismiss the snackbar that is currently shown, if any
            (first as SnackbarController).snackbarHostState.currentSnackbarData?.dismiss()

            (second as ActionViewModel).dispatch(SetZalbeLioTip((third as CalneTec).applianceId))
        }
    }

    19 -> {
        {
            val map = second as RobotMap
            // The route puts the map id before the item id; mapId 7 and id 3 give
            // "rvcEditMapNameViewRoute/7/3".
            val id = (third as MapItem).id

            (first as NavController).navigate("rvcEditMapNameViewRoute/${map.mapId}/$id")
        }
    }

    /**
     * Handles click events on feed action buttons and dispatches the corresponding action.
     */
    20 -> {
        {
            val content = second as FeedItem
            (first as ActionViewModel).dispatch(OnActionButtonClicked(content, third as FeedActionButton))
        }
    }

    21 -> {
        {
            // Dismiss the snackbar that is currently shown, if any
            (first as androidx.compose.material.SnackbarHostState).currentSnackbarData?.dismiss()

            // Any visible snackbar is dismissed before the command is dispatched with the
            // appliance id and an empty callback.
            val appliance = third as ApplianceState
            (second as ActionViewModel).dispatch(ApplianceCommand(appliance.applianceId, {}))
        }
    }

    22 -> {
        {
            val vm = first as ActionViewModel
            val feedItem = second as FeedItem

            // The appliance is selected before navigation, so the destination screen opens with
            // that appliance already selected.
            vm.dispatch(SelectAppliance(feedItem.applianceId))

            // Only this one exact messageKey picks the first route; every other key, including
            // unknown ones, goes to the second route.
            val route = when (feedItem.messageKey) {
                "Push_FujiAirFilter1LifeMsg2" -> "howToChangeParticleFilterViewRoute"
                else -> "howToChangeEvsaTecViewRoute"
            }
            (third as NavController).navigate(route)
        }
    }

    23 -> {
        {
            val content = first as FeedItem

            // Any other messageKey makes the click do nothing. For the matching key, a String
            // "abc" in third builds the route with "abc" followed by the string form of
            // FilterType.Dust.
            if (content.messageKey == "YushanDustFilterMaintenance") {
                val filterType = FilterType.Dust
                val route = "dehumidifierDustFilterCleaningViewRoute/${third as String}/$filterType"
                (second as NavController).navigate(route)
            }
            Unit
        }
    }

    24 -> {
        {
            val currentMode = first as MapEditMode
            val isCircleSelected = third as MutableState<Boolean>

            // The editor is reset only in RoomSelected when the circle flag is off. Because the
            // flag is always cleared afterwards, a first click in RoomSelected with the flag on
            // skips the reset, and a second click performs it.
            if ((currentMode == MapEditMode.RoomSelected) && !(isCircleSelected.value)) {
                (second as ActionViewModel).dispatch(ResetMapEditor)
            }

            isCircleSelected.value = false
            Unit
        }
    }

    25 -> {
        {
            val mode = first as MapEditMode
            val vm = second as ActionViewModel
            // Only Normal applies the zone settings and leaves the screen; every other mode resets
            // the editor and stays put.
            if (mode == MapEditMode.Normal) {
                vm.dispatch(ApplyZoneSettings)
                (third as NavController).popBackStack()
            } else {
                vm.dispatch(ResetMapEditor)
            }
        }
    }

    26 -> {
        {
            val wrapper = second as ApplianceWrapper
            when (first as MapEditMode) {
                // Only EditAvoidZone opens the avoid-zone type screen for the wrapper's id; all
                // other modes ignore the click.
                MapEditMode.EditAvoidZone -> {
                    (third as NavController).navigate("avoidZoneTypeViewRoute/${wrapper.id}")
                }
                else -> {}
            }
        }
    }

    27 -> {
        {
            val zmv = first as ActionViewModel
            // The zone-clean command is dispatched before the navigate-up callback runs.
            zmv.dispatch(StartZoneCleanCommand((second as ApplianceWrapper).id))

            // Navigate up using the provided lambda
            (third as () -> Unit)()
        }
    }

    // The dismiss callback in second always runs; the sheet update is forwarded to first only when
    // third is not null.
    28 -> {
        {
            // Execute onDismiss
            (second as () -> Unit)()

            // Forward the sheet update only when one is given
            (third as SheetUpdate?)?.let { state ->
                (first as (Any?) -> Unit)(state)
            }
        }
    }

    else -> {
        {
            // Flips the voice setting and sends the new value to the appliance
            val current = third as MutableState<Boolean>
            // The stored value is flipped first, so the appliance receives the new setting: false
            // becomes true, and true is sent.
            current.value = !current.value
            (second as ActionViewModel).dispatch(SetVoiceVolume((first as ApplianceWrapper).id, current.value))
        }
    }
}
