/*
 * Composes the bottom sheet that matches the feature type held in focusable. Each branch passes a
 * different mix of the screen's inputs. Some sheets get the context item and a shared
 * MeatballAction. Others get navigation, the binding and sheet-state setters, or the start and end
 * values with the continuation. The air purifier branches build their own TaskActionHandler.
 */
package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.capabilities2.WellbeingAc
import app.duration.DurationSheet
import androidx.navigation.NavController
import app.navigation4.ScreenType
import app.ui10.RemoteScreens
import app.screen2.AirQualityComposablesCalls as AirQualityComposables
import app.screens2.FanSpeedScreens
import app.screen2.HouseholdScreensCalls as HouseholdScreens
import app.screen2.InviteScreensCalls as InviteScreens
import app.screens2.MainScreens
import app.screens2.ModeScreens
import app.screens2.RemoteMapSheet
import app.screens2.RemoteModeSheet
import app.screen2.ScreenLayoutCalls as ScreenLayout
import app.screen2.ShoppingScreensCalls as ShoppingScreensKt
import app.screens2.StatusScreens
import app.screen2.SurfaceLayoutCalls as SurfaceLayout
import app.screens2.TaskRouter
import app.sheets.AirQualityScaleSheet
import app.sheets.GalriRixSheet
import app.task.TaskItem
import app.task.actions.TaskActionHandler
import app.task3.AcTaskProperties
import app.task3.AirPurifierTaskProperties
import app.tasks.flow.LifetimeContinuation
import wellbeing.AirQualityType
import wellbeing.ApplianceModeValue

/**
 * Sheet content of the task screen: shows the sheet for the [FeatureType]
 * held in [focusable], or nothing when there is none.
 */
@Composable
fun TaskSheetContent(
    context: LifetimeContinuation,
    navController: NavController,
    binding: TaskItem?,
    applianceId: String,
    continuation: (Any?) -> Unit,
    capabilities: List<Any?>,
    device: ActionViewModel,
    state: MutableState<Any?>,
    viewModel: MutableState<Any?>,
    focusable: MutableState<FeatureType?>,
    start: MutableState<Int?>,
    end: MutableState<Int?>,
    setSheetState: (Any?) -> Unit,
    checked: Boolean,
) {
    // The action is kept across recompositions and rebuilt only when checked, setSheetState,
    // context or navController changes. It is passed to every branch that takes onAction.
    val onAction: MeatballAction = remember(checked, setSheetState, context, navController) {
        MeatballAction(checked, setSheetState, context, navController, state, viewModel, 0)
    }

    // Reading focusable.value during composition subscribes to it, so setting a new feature type
    // recomposes and swaps the sheet. A null value or an unlisted type falls to the empty else
    // branch.
    when (focusable.value) {
        FeatureType.FanSpeed -> FanSpeedScreens.FanSpeedDetailScreen(context.item, onAction)
        FeatureType.FanSpeedV2 -> StatusScreens.StatusScreen(context.item, onAction)
        // Unlike its neighbours, the mode screen takes navigation and sheet-state arguments rather
        // than onAction.
        FeatureType.Modes -> ModeScreens.ModeScreen(navController, context.item, checked, setSheetState)
        FeatureType.Passes -> RemoteScreens.statusScreen(context.item, onAction)
        FeatureType.Map -> RemoteScreens.modeScreen(context.item, onAction)
        FeatureType.Mapping -> RemoteScreens.fanSpeedScreen(context.item, onAction)

        FeatureType.Power -> {
            // The properties come from the binding, while the device id and appliance come from
            // context.item, so both sources must be set for this sheet.
            val props = binding?.applianceProperties as? AcTaskProperties
            val swing = props?.galriRix
            val deviceId = context.item?.getUniqueId()
            val ac = context.item?.appliance as? WellbeingAc
            // If the binding lacks AC properties, the item has no id, or the appliance is not a
            // WellbeingAc, this branch composes nothing.
            if (swing != null && deviceId != null && ac != null) {
                val project = ac.getAcProject()
                TaskRouter.ModeSelection(
                    applianceId,
                    swing,
                    ac.capabilities,
                    project,
                    ScreenType.Task,
                    deviceId,
                    onAction,
                )
            }
        }

        FeatureType.SurfaceHealth -> {
            RemoteMapSheet(navController, context.item, checked, setSheetState)
        }

        FeatureType.TaskChecklist -> {
            RemoteModeSheet(navController, binding, checked, setSheetState)
        }

        FeatureType.Location -> {
            HouseholdScreens.VacuumSheet(navController, binding, checked, setSheetState)
        }
        FeatureType.WellbeingCheck -> {
            SurfaceLayout.WellbeingCheckSheet(navController, binding, checked, setSheetState)
        }

        FeatureType.DurationV2 -> {
            // start.value and end.value are read during composition, so changing either
            // MutableState recomposes this sheet with the new values.
            DurationSheet(start.value, end.value, navController, binding, checked, setSheetState, continuation)
        }

        FeatureType.AnytimeSchedule -> {
            AirQualityComposables.RemoteModeSheet(start.value, end.value, binding, continuation)
        }

        FeatureType.RideItemsV2 -> {
            InviteScreens.VacuumSheet(start.value, end.value, binding, continuation)
        }

        FeatureType.Map3D -> {
            ScreenLayout.Map3DSheet(start.value, end.value, binding, continuation)
        }
        FeatureType.CommsNotifications -> ShoppingScreensKt.WellbeingCheckSheet(
            start.value,
            end.value,
            binding,
            continuation,
        )
        FeatureType.ActivityFrequency -> {
            MainScreens.PassesSheet(start.value, end.value, binding, continuation)
        }

        FeatureType.AirPurifierGalriRix -> {
            val task = binding?.applianceProperties as? AirPurifierTaskProperties
            // Without air purifier task properties the sheet opens with Off as the current mode.
            val mode = task?.galriRix ?: ApplianceModeValue.Off
            // The handler survives recompositions and is rebuilt only when device or binding
            // changes. Code 1 separates it from the PM level handler below.
            val handler = remember(device, binding) {
                TaskActionHandler(device, binding, 1)
            }
            GalriRixSheet(
                navController,
                applianceId,
                mode,
                capabilities,
                handler,
                setSheetState = setSheetState,
            )
        }
        FeatureType.AirPurifierPmLevel -> {
            val task = binding?.applianceProperties as? AirPurifierTaskProperties
            // When the binding has no air purifier properties or no leading mode, PM2_5 is shown
            // as the selection.
            val default = task?.pmLeadingMode ?: AirQualityType.PM2_5
            val mode = default
            // Same handler class as the branch above, but created with code 2 and keyed on the
            // same device and binding.
            val handler = remember(device, binding) {
                TaskActionHandler(device, binding, 2)
            }
            AirQualityScaleSheet(
                navController,
                applianceId,
                mode,
                onAction = handler,
                setSheetState = setSheetState,
            )
        }
        else -> {}
    }
}
