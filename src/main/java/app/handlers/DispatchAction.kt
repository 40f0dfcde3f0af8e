/*
 * Turns one two-argument callback type into thirteen behaviours chosen by the integer kind. Each
 * call casts the two arguments and the stored target and source to the types that kind expects,
 * then dispatches an action, updates a view model's state, sends analytics, navigates or measures
 * a layout. The target usually receives the result, and the source supplies ids or state read at
 * call time. A wrong argument or field type fails with a ClassCastException only when the callback
 * runs. Only kind 8 returns something other than Unit.
 */
package app.handlers
import app.actions2.ActionViewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.appliance32.LoadLatestOutdoorAirQualityValueAction
import app.appliance32.ToggleGalriRix
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.capabilities2.WellbeingAc
import app.care.actions.CareViewModel
import app.appliance21.CavityControlsViewModel
import aircon.GalriRixType
import settings.OnOffState
import commands.CommandEntry
import co.DeviceModel
import app.layout.ColumnsPlacement
import app.appliance13.ApplianceModel
import androidx.navigation.NavController as Navigator
import app.oven2.ItemType
import app.oven2.OvenExpandedViewModel
import app.navigation12.PermissionScreens
import app.setup2.BarcodeResult
import app.setup2.EmptyScanResult
import app.setup2.PlateResult
import app.setup2.QrCodeResult
import app.setup2.RouterQrResult
import app.connectivity2.DeviceInfoProvider as AppInfo
import app.connectivity2.TrackingDispatcher
import app.setup.ScanScreen
import app.setup.ScanTarget
import app.elneto.BrightnessLevel
import app.elneto.findBrightnessLevelByName
import app.care.debugmenu.AppState as AppNavigationState
import theme.AppTheme
import app.uistate.PermissionStateList
import app.ui11.ApplianceNavigation
import app.ui11.ListSectionUtils
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import delayedstart.DelayedStartViewModel
import delayedstart.DelayedStartViewState
import kotlinx.coroutines.launch
import dorraLio.DorraLioViewModel
import dorraLio.DorraLioViewState
import wellbeing.SensorType
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import wheelpicker.WheelPickerData

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class DispatchAction(
    val kind: Int,
    val target: Any?,
    val source: Any?
) : (Any?, Any?) -> Any {

    /**
     * Builds the scan-result callback: kind 7 with the view model as target, so results are
     * dispatched there, and the screen as source, so its scanTarget is read on each call rather
     * than at construction.
     */
    constructor(scanScreen: ScanScreen, viewModel: ActionViewModel) : this(7, viewModel, scanScreen)

    /**
     * Each branch casts arguments in a fixed order: arg1 first, then arg2. Any kind outside 0 to
     * 12, including negative values, falls into the final else branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (kind) {
            0 -> {
                // arg1 is the mode and arg2 the desired state; the appliance id comes from the
                // WellbeingAc held as source.
                val mode: GalriRixType = arg1 as GalriRixType
                val onOffState: OnOffState = arg2 as OnOffState
                val deviceId: String = (source as WellbeingAc).applianceId
                val action: ToggleGalriRix = ToggleGalriRix(deviceId, mode, onOffState)
                (target as ActionViewModel).dispatch(action)
            }
            1 -> {
                // Kinds 1 to 4 are lifecycle observers that differ only in where the device id
                // comes from: a plain String for kind 1, then applianceId or deviceId from three
                // purifier types.
                val owner: LifecycleOwner = arg1 as LifecycleOwner
                val event: Lifecycle.Event = arg2 as Lifecycle.Event
                // Only ON_RESUME triggers a load, so the outdoor PM2_5 value is requested again
                // each time the screen returns to the foreground; other events are ignored.
                if (event == Lifecycle.Event.ON_RESUME) {
                    val deviceId: String = source as String
                    val sensor: SensorType = SensorType.PM2_5
                    val observeAction: LoadLatestOutdoorAirQualityValueAction =
                        LoadLatestOutdoorAirQualityValueAction(deviceId, sensor)
                    (target as ActionViewModel).dispatch(observeAction)
                }
            }
            2 -> {
                // Kind 2 reads the id from WellbeingAirPurifier.applianceId at event time, so a
                // changed source object is reflected.
                val owner: LifecycleOwner = arg1 as LifecycleOwner
                val event: Lifecycle.Event = arg2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    val deviceId: String = (source as WellbeingAirPurifier).applianceId
                    val sensor: SensorType = SensorType.PM2_5
                    val observeAction: LoadLatestOutdoorAirQualityValueAction =
                        LoadLatestOutdoorAirQualityValueAction(deviceId, sensor)
                    (target as ActionViewModel).dispatch(observeAction)
                }
            }
            3 -> {
                // Kind 3 takes the id from WellbeingPurifierA5A7.deviceId; the sensor is always
                // PM2_5.
                val owner: LifecycleOwner = arg1 as LifecycleOwner
                val event: Lifecycle.Event = arg2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    val deviceId: String = (source as WellbeingPurifierA5A7).deviceId
                    val sensor: SensorType = SensorType.PM2_5
                    val observeAction: LoadLatestOutdoorAirQualityValueAction =
                        LoadLatestOutdoorAirQualityValueAction(deviceId, sensor)
                    (target as ActionViewModel).dispatch(observeAction)
                }
            }
            4 -> {
                // Kind 4 takes the id from WellbeingPurifier.deviceId; the dispatch is the same as
                // in kinds 1 to 3.
                val owner: LifecycleOwner = arg1 as LifecycleOwner
                val event: Lifecycle.Event = arg2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    val deviceId: String = (source as WellbeingPurifier).deviceId
                    val sensor: SensorType = SensorType.PM2_5
                    val observeAction: LoadLatestOutdoorAirQualityValueAction =
                        LoadLatestOutdoorAirQualityValueAction(deviceId, sensor)
                    (target as ActionViewModel).dispatch(observeAction)
                }
            }
            5 -> {
                // arg1 is the selected wheel index and arg2 its display label.
                val time: Int = arg1 as Int
                val minuteLabel: String = arg2 as String
                val vm: DelayedStartViewModel = target as DelayedStartViewModel
                val minutesItem: WheelPickerData? = vm.currentState().minutes
                // With no minutes wheel in the current state the selection is dropped, and
                // minuteIndex stays unchanged.
                if (minutesItem != null) {
                    // minuteIndex must be set before getDelaySeconds is read, so the delay
                    // reflects the newly chosen minute.
                    vm.minuteIndex = time
                    val delaySeconds: Int = vm.getDelaySeconds()
                    val currentState: DelayedStartViewState = vm.currentState()
                    val updatedMinutes: WheelPickerData = minutesItem.copy(value = minuteLabel)
                    val calculatedDelaySeconds: Int = vm.getDelaySeconds()
                    val formatted: String =
                        vm.timeFormatter.format(calculatedDelaySeconds, true)
                    // The whole state is replaced through copy, so fields not named here keep
                    // their current values; the start-time flag compares the OvenCavity source's
                    // startTime against the delay.
                    val updatedState: DelayedStartViewState = currentState.copy(
                        isStartTimeDifferent = (source as OvenCavity).startTime != delaySeconds,
                        minutes = updatedMinutes,
                        startAtText = formatted
                    )
                    // Assigning viewState.value publishes the new state to observers in a single
                    // step.
                    vm.viewState.value = updatedState
                }
            }
            6 -> {
                val controlType: ItemType = arg1 as ItemType
                val cavityPosition: CavityPosition = arg2 as CavityPosition
                val vm: OvenExpandedViewModel = target as OvenExpandedViewModel
                // The bottom sheet is shown inside viewModelScope because showBottomSheet runs as
                // a coroutine; launch returns without waiting for it to finish.
                vm.viewModelScope.launch {
                    vm.showBottomSheet(controlType, cavityPosition)
                }
                (source as CavityControlsViewModel).onControlSelected(controlType, cavityPosition)
            }
            7 -> {
                // A false success flag means nothing was scanned, and scannedValue is then
                // ignored.
                val success: Boolean = arg1 as Boolean
                val scannedValue: String = arg2 as String
                val vm: ActionViewModel = target as ActionViewModel
                if (success) {
                    val target: ScanTarget = (source as ScanScreen).scanTarget
                    // Each scan target maps to its own result action carrying the raw scanned
                    // text, for example a QR_CODE scan of "abc" dispatches QrCodeResult("abc").
                    when (target) {
                        ScanTarget.BARCODE -> vm.dispatch(BarcodeResult(scannedValue))
                        ScanTarget.QR_CODE -> vm.dispatch(QrCodeResult(scannedValue))
                        ScanTarget.ROUTER_QR_CODE -> vm.dispatch(RouterQrResult(scannedValue))
                        ScanTarget.PLATE -> vm.dispatch(PlateResult(scannedValue))
                    }
                } else {
                    vm.dispatch(EmptyScanResult(null))
                }
            }
            8 -> {
                // Kind 8 is a SubcomposeLayout measure policy: target is the first slot's content,
                // source the second, and it returns a MeasureResult instead of Unit.
                val scope: SubcomposeMeasureScope = arg1 as SubcomposeMeasureScope
                val constraints: Constraints = arg2 as Constraints
                val maxWidth: Int = constraints.maxWidth
                val gapPx: Int = with(scope) { AppTheme.spacing.gap.roundToPx() }
                val spacingPx: Int = gapPx
                // The first column gets 40% of the width minus one gap, and the second gets the
                // rest minus the gap. Example: maxWidth 1000 and a 16px gap give leftWidth
                // 400-16=384 and rightWidth 1000-384-16=600, so 384+16+600 fills the full 1000.
                val leftWidth: Int = (0.4f * maxWidth - spacingPx).toInt()
                val rightWidth: Int = (maxWidth - leftWidth) - spacingPx
                val firstContent = target as @Composable () -> Unit
                // This first pass measures each slot at its natural height within its column
                // width. That height decides whether a side-by-side row fits.
                val leftMeasurables: List<Measurable> =
                    scope.subcompose("rowFirstNatural") { firstContent() }
                val leftMeasured: List<Placeable> = leftMeasurables.map { measurable ->
                    measurable.measure(constraints.copy(maxWidth = leftWidth))
                }
                val secondContent = source as @Composable () -> Unit
                val rightMeasurables: List<Measurable> =
                    scope.subcompose("rowSecondNatural") { secondContent() }
                val rightMeasured: List<Placeable> = rightMeasurables.map { measurable ->
                    measurable.measure(constraints.copy(maxWidth = rightWidth))
                }
                // An empty slot counts as height 0 because maxOfOrNull yields null.
                val maxLeftHeight: Int = leftMeasured.maxOfOrNull { item -> item.height } ?: 0
                val maxRightHeight: Int = rightMeasured.maxOfOrNull { item -> item.height } ?: 0
                // Stack both slots vertically when the first one is clearly taller than the second
                val useColumns: Boolean = maxLeftHeight > maxRightHeight + 20
                val columnGapPx: Int = with(scope) { AppTheme.spacing.medium.roundToPx() }
                val finalWidth: Int
                val finalHeight: Int
                val left: List<Placeable>
                val right: List<Placeable>
                if (useColumns) {
                    // Every subcompose call uses its own key, so each measurement of the same
                    // content gets its own composition slot within a single measure pass.
                    val stackedMeasurables: List<Measurable> =
                        scope.subcompose("columnFirst") { firstContent() }
                    val stackedFirst: List<Placeable> = stackedMeasurables.map { measurable ->
                        measurable.measure(constraints)
                    }
                    val stackedSecondMeasurables: List<Measurable> =
                        scope.subcompose("columnSecond") { secondContent() }
                    val stackedSecond: List<Placeable> = stackedSecondMeasurables.map { measurable ->
                        measurable.measure(constraints)
                    }
                    val stackedFirstMaxWidth: Int =
                        stackedFirst.maxOfOrNull { item -> item.width } ?: 0
                    val stackedSecondMaxWidth: Int =
                        stackedSecond.maxOfOrNull { item -> item.width } ?: 0
                    // The stacked width is the wider of the two slots, not maxWidth, so narrow
                    // content yields a narrow layout.
                    val stackedWidth: Int = Math.max(stackedFirstMaxWidth, stackedSecondMaxWidth)
                    val stackedFirstHeightsEntries: Iterator<Placeable> =
                        stackedFirst.iterator()
                    var stackedFirstHeightSum: Int = 0
                    while (stackedFirstHeightsEntries.hasNext()) {
                        stackedFirstHeightSum += stackedFirstHeightsEntries.next().height
                    }
                    var stackedSecondHeightSum: Int = 0
                    val stackedSecondHeightsEntries: Iterator<Placeable> =
                        stackedSecond.iterator()
                    while (stackedSecondHeightsEntries.hasNext()) {
                        stackedSecondHeightSum += stackedSecondHeightsEntries.next().height
                    }
                    // The stacked height sums every placeable in both slots plus one medium gap.
                    // Example: 150 and 80 with a 24px gap give 254.
                    finalHeight = (stackedFirstHeightSum + columnGapPx) + stackedSecondHeightSum
                    finalWidth = stackedWidth
                    left = stackedFirst
                    right = stackedSecond
                } else {
                    // In row mode both sides take the taller natural height, for example max(90,
                    // 70)=90, and the layout fills maxWidth.
                    finalHeight = Math.max(maxLeftHeight, maxRightHeight)
                    finalWidth = maxWidth
                    val equalFirstMeasurables: List<Measurable> =
                        scope.subcompose("rowFirstEqual") { firstContent() }
                    // The first slot is measured again with minHeight and maxHeight both fixed to
                    // the row height, so both columns end up equally tall.
                    val equalFirst: List<Placeable> = equalFirstMeasurables.map { measurable ->
                        measurable.measure(
                            constraints.copy(
                                maxWidth = leftWidth,
                                minHeight = finalHeight,
                                maxHeight = finalHeight
                            )
                        )
                    }
                    val equalSecondMeasurables: List<Measurable> =
                        scope.subcompose("rowSecondEqual") { secondContent() }
                    // The second slot is remeasured the same way at rightWidth, so it lines up
                    // with the first.
                    val equalSecond: List<Placeable> = equalSecondMeasurables.map { measurable ->
                        measurable.measure(
                            constraints.copy(
                                maxWidth = rightWidth,
                                minHeight = finalHeight,
                                maxHeight = finalHeight
                            )
                        )
                    }
                    left = equalFirst
                    right = equalSecond
                }
                // ColumnsPlacement receives the mode, both placeable lists, the first column width
                // and both gaps, so it can position the slots for either layout.
                return scope.layout(
                    finalWidth,
                    finalHeight,
                    emptyMap(),
                    ColumnsPlacement(
                        useColumns,
                        left,
                        right,
                        leftWidth,
                        spacingPx,
                        columnGapPx
                    )
                )
            }
            9 -> {
                // arg1 is the chosen brightness command; arg2 may be null or a model that is not
                // an Appliance.
                val cmd: CommandEntry = arg1 as CommandEntry
                val model: ApplianceModel? = arg2 as ApplianceModel?
                ApplianceNavigation.putScreenNames(
                    AnalyticsEvent(6, "screen_view", null),
                    "Meatball.ControlPanelBrightness.[applianceCode]"
                )
                // A safe cast is used, so a non-Appliance or null model produces a null appliance
                // for the attribute helpers below.
                val appliance = model as? Appliance
                // The command's value is looked up by name and its float level truncated to an
                // integer string, so a level of 3.9 becomes "3". An unknown name sends an empty
                // string.
                val brightnessName: String =
                    findBrightnessLevelByName(cmd.value as String)?.floatValue?.toInt()?.toString()
                        ?: ""
                val analyticsEvent: AnalyticsEvent = AnalyticsEvent(
                    4,
                    "Meatball_ControlPanelBrightness",
                    mapOf("CONTROL_PANEL_BRIGHTNESS" to brightnessName)
                ).apply {
                    ApplianceNavigation.putScreenNames(
                        this,
                        "Meatball.ControlPanelBrightness.[applianceCode]"
                    )
                    ApplianceNavigation.putApplianceAttributes(this, appliance)
                    ApplianceNavigation.putPOneModelIfMatched(this, appliance)
                    ApplianceNavigation.applyApplianceCode(this, appliance)
                }
                (target as TrackingDispatcher).sendEvent(analyticsEvent)
                (source as CareViewModel).onOptionSelected(cmd)
            }
            10 -> {
                // arg1 and arg2 are the previous and current integer values.
                val previous: Int = arg1 as Int
                val current: Int = arg2 as Int
                // Equal values produce no call, so the target only hears about real changes,
                // together with the State's value read at that moment.
                if (previous != current) {
                    val value: Any? = (source as State<*>).value
                    (target as (Int, Int, Any?) -> Unit).invoke(previous, current, value)
                }
            }
            11 -> {
                val owner: LifecycleOwner = arg1 as LifecycleOwner
                val event: Lifecycle.Event = arg2 as Lifecycle.Event
                // Navigation happens on every ON_RESUME while showForgotPassword stays true in the
                // observed state, not just the first time.
                if (event == Lifecycle.Event.ON_RESUME &&
                    ((source as State<*>).value as AppNavigationState).showForgotPassword
                ) {
                    (target as Navigator).navigate("check_email_after_password_update_view")
                }
            }
            12 -> {
                val owner: LifecycleOwner = arg1 as LifecycleOwner
                val event: Lifecycle.Event = arg2 as Lifecycle.Event
                // Only ON_START refreshes the permission list from the app info, so permission
                // changes made while the app was stopped are picked up. All other events do
                // nothing.
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        PermissionScreens.refreshPermissionList(
                            target as PermissionStateList,
                            source as AppInfo
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                // The fallback branch handles the hour wheel: arg1 is the selected hour index and
                // arg2 its label, and a null source DeviceModel skips the update.
                val time: Int = arg1 as Int
                val timeLabel: String = arg2 as String
                val vm: DorraLioViewModel = target as DorraLioViewModel
                val selectedValue = source as DeviceModel?
                if (selectedValue != null) {
                    // The minute items depend on the device and the chosen hour. If pickItems
                    // returns null, the state is left unchanged.
                    val minutes =
                        ListSectionUtils.pickItems(selectedValue, time, false)
                    if (minutes != null) {
                        // A missing hours or minutes wheel stays null through the safe calls
                        // rather than being created.
                        val updatedHours: WheelPickerData? =
                            vm.currentState().hours?.copy(value = timeLabel)
                        val updatedMinutes: WheelPickerData? =
                            vm.currentState().minutes?.copy(items = minutes)
                        val currentState: DorraLioViewState = vm.currentState()
                        val updatedState: DorraLioViewState =
                            currentState.copy(
                                selectedHourIndex = time,
                                hours = updatedHours,
                                minutes = updatedMinutes,
                                isButtonEnabled = currentState.isTimerRunning ||
                                    vm.remainingSeconds != DorraLioViewModel.timeInSeconds(
                                        updatedHours,
                                        updatedMinutes
                                    )
                            )
                        vm.viewState.value = updatedState
                    }
                }
            }
        }
        // Every kind except 8 returns Unit.
        return Unit
    }
}
