/*
 * Packs many small callbacks into one (Any?) -> Any? class. The constructor stores an integer
 * opcode and a payload, and invoke casts the argument p1 and the payload to the types that opcode
 * expects. Some cases return a copied state object for updateState-style reducers. Others return a
 * looked-up or newly built value, or perform a side effect and return Unit. Each opcode must be
 * paired with the right payload and argument types, because a mismatch fails with
 * ClassCastException only when the lambda is invoked. Any opcode outside 0 to 28 falls to the
 * FeedContent semantics case.
 */
package shortcut2

import actions.ActionEvent
import commands.CommandType
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import animation.FloatAnimatable
import appliancedata.ApplianceData
import appliancedata.InteractionType
import app.automation.RoutineTrigger
import app.boost.BoostViewModel2 as BoostViewModel
import care.history.CareHistorySummaryViewState
import care.history.HistorySummaryViewModel
import appliance.oven.CavityPosition
import app.appliance21.CavityControlsViewModel
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import commands.ExecuteCommandEvent
import composable.ComposableContent
import composelambdas.BoundContent
import composelayout.ComposeScope
import controls.ControlViewState
import app.scheduler.info.CycleState
import dehumidifier.DehumidifierItem
import app.pairing.ScreenFactory
import app.editor.EditorMode
import entrylist.EntryListState
import entrylist.EntryListEntry as FeedEntry
import app.feed12.FeedContent
import filterreset.ApplianceOfflineError
import filterreset.FilterResettingFailed
import filterreset.FilterResettingFinished
import filterreset.FilterResettingStarted
import app.fridge.control.FilterResettingState
import history.HistorySummary
import instructions.ErrorInfo
import app.api.Keys
import app.screens2.LogUtil as Logger
import com.google.maps.android.compose.MapApplier as MapNodeApplier
import com.google.maps.android.compose.MarkerNode
import com.google.android.gms.maps.model.Marker as ValueArg
import androidx.navigation.NavOptionsBuilder as NavGraphScope
import navoptions.NavOptionLambdas
import app.oven2.ItemType
import app.oven2.OvenExpandedViewModel
import oven.OvenFeature
import pages.ListSlots
import app.ui7.ScreenViewModel
import pages.SectionContent
import app.ui7.ViewContainerPageState
import app.display.mode.PowerModeSetting
import app.navigation.events.ProgramSelectionViewModel
import care.scheduler.preset.ScheduleViewModel
import schedulestate.ScheduleStateLambda
import secureinput.InputReceived
import settings.SettingsStore
import settingslist.SettingsListState
import app.provisioning4.SetupScreenContents
import slots.ContentSlot
import socket.SocketConnectionState
import app.socket2.SocketServiceImpl
import socketevents.SocketConnectedEvent
import toggle.ToggleHolder
import translation.TranslationContext
import app.text.resolveText
import app.warranty.interstitial.WarrantyInterstitialViewModel
import wellbeing.SensorType
import shortcut2.addItem

/**
 * A single function object whose [opcode] picks the state update or UI callback to run;
 * [payload] is the value the callback was created with.
 */
class DispatchLambda(
    val opcode: Int,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Stores the action under opcode 14, so invoking ignores the argument and returns whatever the
     * action returns.
     */
    constructor(action: () -> Any?) : this(14, action)

    /**
     * Stores the sensor type under opcode 8; the translation context is not kept, and case 8
     * resolves the label with resolveText alone.
     */
    constructor(context: TranslationContext, sensorType: SensorType) : this(8, sensorType)

    override fun invoke(p1: Any?): Any? = when (opcode) {
        // Reducer used by InitShortcutsCoroutine: returns a copy of the editor state whose view
        // mode is the EditorMode payload.
        0 -> (p1 as ApplianceShortcutViewState).copy(viewMode = payload as EditorMode)
        1 -> {
            // Predicate that is true when the incoming trigger has the same type as the payload
            // trigger; no other fields are compared.
            val trigger = p1 as RoutineTrigger
            val type = (payload as RoutineTrigger).type
            trigger.type == type
        }
        2 -> {
            (p1 as GraphicsLayerScope).alpha = ((payload as FloatAnimatable).value as Number).toFloat()
            Unit
        }
        3 -> {
            val state = p1 as SocketConnectionState
            val service = payload as SocketServiceImpl
            Logger.debug(service.logTag, "### Appliance.connectSocket: New state: $state")
            // Every state change is logged, but only CONNECTED forwards SocketConnectedEvent to
            // the service's event channel.
            if (state == SocketConnectionState.CONNECTED) {
                service.eventChannel.send(SocketConnectedEvent)
            }
            Unit
        }
        4 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            val cycle = payload as CycleState
            // Builds one spoken description from the two label and value pairs of the cycle, for
            // example "Start 8:00. End 10:30".
            receiver.contentDescription =
                "${cycle.firstLabel} ${cycle.firstValue}. ${cycle.secondLabel} ${cycle.secondValue}"
            Unit
        }
        5 -> {
            // Acts only on true: it pushes ScheduleStateLambda(29) into the schedule state and
            // then hands a new ActionEvent to the action handler; false does nothing.
            if (p1 as Boolean) {
                val viewModel = payload as ScheduleViewModel
                viewModel.updateState(ScheduleStateLambda(29))
                viewModel.actionHandler.handle(ActionEvent())
            }
            Unit
        }
        6 -> {
            val text = p1 as String
            (payload as SecureActivity).viewModel.onEvent(InputReceived(text))
            Unit
        }
        7 -> {
            val builder = p1 as NavGraphScope
            // With singleTop the navigation library reuses the destination if it is already on
            // top, and popUpTo pops back to the program selection screen's route using the shared
            // popUpConfig.
            builder.singleTop = true
            builder.popUpTo((payload as ProgramSelectionViewModel).screen.route, NavOptionLambdas.popUpConfig)
            Unit
        }
        8 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = resolveText((payload as SensorType).label)
            Unit
        }
        9 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = (payload as DehumidifierItem).content.title
            // Marks the node as a heading so accessibility services can navigate to it.
            receiver.heading()
            Unit
        }
        10 -> {
            val entry = payload as FeedEntry
            val items = entry.items
            val title = entry.title
            // Ignores p1 and builds a fresh list state from the feed entry's title and items, with
            // the flag set to false.
            EntryListState(title, items, false)
        }
        11 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = (payload as ContentSlot).description
            Unit
        }
        12 -> {
            val state = p1 as CareHistorySummaryViewState
            val viewModel = payload as HistorySummaryViewModel
            // Error reducer: ends loading and sets a translated generic error message, leaving the
            // current summary as it was.
            state.copy(
                isLoading = false,
                errorMessage = viewModel.textProvider.text(Keys.keyOf("Error_SomethingWentWrong_Title")),
            )
        }
        // Success reducer: ends loading and stores the payload as the summary.
        13 -> (p1 as CareHistorySummaryViewState).copy(isLoading = false, summary = payload as HistorySummary)
        // Runs the action stored by the secondary constructor.
        14 -> (payload as () -> Any?).invoke()
        15 -> {
            (payload as OvenExpandedViewModel).selectItemType(ItemType.NONE)
            Unit
        }
        16 -> {
            val position = p1 as CavityPosition
            val feature = OvenFeature.ASSISTED_FOOD_PROBE
            (payload as CavityControlsViewModel).updateFeature(feature, position)
            Unit
        }
        17 -> {
            val command = p1 as CommandType
            (payload as SendExecuteCommand).dispatcher.dispatch(ExecuteCommandEvent(command))
            Unit
        }
        18 -> {
            val state = p1 as FilterResettingState
            val viewModel = payload as BoostViewModel
            // A started reset puts the boost state into loading.
            if (state is FilterResettingStarted) {
                viewModel.mutableBoostState.value = viewModel.boostState.copy(isLoading = true)
            } else if (state is FilterResettingFailed) {
                // Offline failures open a dismissible offline dialog. Other failures show the
                // error dialog only if the boost state is still loading, so a failure without a
                // preceding start shows no error dialog. This isLoading check runs before loading
                // is cleared on the next step.
                if (state.error is ApplianceOfflineError) {
                    viewModel.mutableOfflineDialogState.value =
                        viewModel.offlineDialogState.copy(isVisible = true, isDismissible = true)
                } else if (viewModel.boostState.isLoading) {
                    viewModel.mutableErrorDialogState.value = viewModel.errorDialogState.copy(isVisible = true)
                }
                viewModel.mutableBoostState.value = viewModel.boostState.copy(isLoading = false)
            } else if (state is FilterResettingFinished) {
                // A finished reset shows a dismissible success dialog; this branch does not change
                // the boost state.
                viewModel.mutableSuccessDialogState.value =
                    viewModel.successDialogState.copy(isVisible = true, isDismissible = true)
            }
            Unit
        }
        19 -> {
            val step = p1 as Int
            val factory = payload as ScreenFactory
            // Maps steps 1 to 4 to drain help entries and returns null for any other step; for
            // example, step 3 gives ErrorInfo(6, "3", null, the Err_CantDrain_Help_3 text, null).
            when (step) {
                1 -> ErrorInfo(6, step.toString(), null, factory.textProvider.text(Keys.keyOf("Err_CantDrain_Help_1")), null)
                2 -> ErrorInfo(6, step.toString(), null, factory.textProvider.text(Keys.keyOf("Err_CantDrain_Help_2")), null)
                3 -> ErrorInfo(6, step.toString(), null, factory.textProvider.text(Keys.keyOf("Err_CantDrain_Help_3")), null)
                4 -> ErrorInfo(6, step.toString(), null, factory.textProvider.text(Keys.keyOf("Err_CantDrain_Help_4")), null)
                else -> null
            }
        }
        20 -> {
            val scope = p1 as ComposeScope
            // Adds content in a fixed order: a section, a separator, a section bound to the power
            // mode setting, then three more sections. Each integer argument stays paired with its
            // own content.
            scope.addItem(ComposableContent(SectionContent(11), 264246027, true))
            scope.addItem(ListSlots.separator)
            val setting = payload as PowerModeSetting
            scope.addSection(ComposableContent(BoundContent(14, setting), 777870670, true))
            scope.addItem(ComposableContent(SectionContent(12), -830176701, true))
            scope.addItem(ComposableContent(SectionContent(13), -2098846780, true))
            scope.addItem(ComposableContent(SectionContent(14), 927450437, true))
            Unit
        }
        21 -> {
            val pageState = p1 as ViewContainerPageState
            (payload as ScreenViewModel).pageState.value = pageState
            Unit
        }
        22 -> {
            val step = p1 as Int
            val contents = payload as SetupScreenContents
            // Only steps 1 and 2 produce entries, each with an icon name and its own text; any
            // other step gives null.
            when (step) {
                1 -> ErrorInfo(4, step.toString(), "iconWifiMax", contents.textProvider.text(Keys.keyOf("AllowAppControl_Step1_TFT")), null)
                2 -> ErrorInfo(4, step.toString(), "iconPlayPause", contents.textProvider.text(Keys.keyOf("AllowAppControl_Step2")), null)
                else -> null
            }
        }
        23 -> {
            val data = payload as ApplianceData
            // The control is enabled when isControlEnabled is true and clickable only for
            // InteractionType.CLICK; the first flag is always false.
            val enabled = data.isControlEnabled()
            val clickable = data.interactionType == InteractionType.CLICK
            ControlViewState(false, enabled, clickable)
        }
        24 -> {
            val marker = p1 as ValueArg
            val applier = payload as MapNodeApplier
            // Returns the decoration whose marker equals the given marker, or null when no
            // MarkerNode matches.
            applier.decorations.firstOrNull { it is MarkerNode && it.marker == marker } as MarkerNode?
        }
        25 -> {
            val step = p1 as Int
            val contents = payload as SetupScreenContents
            // Same shape as the setup steps above, but for the drum cleaning steps and with no
            // icons.
            when (step) {
                1 -> ErrorInfo(6, step.toString(), null, contents.textProvider.text(Keys.keyOf("Maintenance_CleanDrum_Howto_Step1")), null)
                2 -> ErrorInfo(6, step.toString(), null, contents.textProvider.text(Keys.keyOf("Maintenance_CleanDrum_Howto_Step2")), null)
                else -> null
            }
        }
        26 -> {
            val checked = p1 as Boolean
            (payload as ToggleHolder).onToggle(checked)
            Unit
        }
        // Returns a copy of the current warranty UI state with loading set; the copy is not
        // written back here.
        27 -> (payload as WarrantyInterstitialViewModel).uiState.value.copy(isLoading = true)
        // Builds a new list state from the store's current entries on every call.
        28 -> SettingsListState((payload as SettingsStore).entries())
        else -> {
            // Fallback for any unlisted opcode: describes the node with the feed title and marks
            // it as a heading.
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = (payload as FeedContent).title
            receiver.heading()
            Unit
        }
    }
}
