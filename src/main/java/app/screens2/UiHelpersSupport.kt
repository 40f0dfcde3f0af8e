package app.screens2

import androidx.compose.runtime.Composable
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.viewmodel.BaseEventViewModel
import app.api.TextKey
import app.map.CleaningDetail
import app.map.SpaceCleaningDetail
import app.onboarding.ScreenState
import app.task.TaskItem
import app.task3.RvcGeneralTaskProperties
import app.ui10.MenuItemBuilder
import app.ui11.ApplianceNavigation
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import app.wellbeing.AirQualityAppliance
import app.wellbeing.ClimateAppliance
import cleaning.MopRoute
import kotlinx.coroutines.flow.StateFlow
import wellbeing.DeviceStatusSource
import wellbeing.SensorType
import wellbeing.SensorValue
import app.wellbeing.reducer.State as StoreState

/** The screens of app.ui11's map file (facade MapScreens), called by object from Kotlin. */
object MapScreenCalls {
    /** A screen of [viewModel] in a panel; [panel] gives back the composable lambda object of its body. */
    @Composable
    fun ScreenWithTopNavBar(screenState: ScreenState, viewModel: BaseEventViewModel, panel: () -> Any?, onDismiss: Any?) {
        caldatia.ScreenWithTopNavBar(screenState, viewModel, panel)
    }
}

/** The cleaning settings of each space of the task's map. */
val RvcGeneralTaskProperties.second: List<SpaceCleaningDetail>?
    get() = maps?.filterIsInstance<SpaceCleaningDetail>()

/** The mop routes a user can choose. */
fun MopRoute.Companion.buildMopRouteOptions(): List<MopRoute> = available()

/** The store's state (the configuration the screens read). */
val FlowViewModel.config: StateFlow<StoreState>
    get() = state

/** The appliance with [id], if the list has it. */
fun ApplianceListState.findById(id: String?) = findAppliance(id)

/** The sensor readings of an air quality appliance (none reported on this type). */
fun AirQualityAppliance.getValues(): List<SensorValue> = emptyList()

/** The sensor readings of a climate appliance (none reported on this type). */
val ClimateAppliance.sensorValues: List<SensorValue>
    get() = emptyList()

/** The reading of [type] among [values], if there is one. */
fun MenuItemBuilder.findTypeArgument(values: List<SensorValue>, type: SensorType): SensorValue? = values.find { it.type == type }

/** The label key of a reading: its title. */
val SensorValue.label: TextKey?
    get() = titleKey

/** The cloud data of the device, when it is an appliance. */
fun DeviceStatusSource.calneTec(): CalneTec? = (this as? Appliance)?.calneTec

/** Adds the appliance code of [source] (when it is an appliance) to [event]. */
fun ApplianceNavigation.applyApplianceCode(event: AnalyticsEvent, source: DeviceStatusSource) =
    applyApplianceCode(event, source as? Appliance)

/** The store action that sets the mop route of the part [detail] of the space [spaceIndex] in [task]. */
data class UpdateTaskCleaningDetail(val task: TaskItem?, val spaceIndex: Int?, val detail: CleaningDetail)

/**
 * The change handler of one cleaning setting of a task's space: [kind] 2 takes a mop route and
 * sets it on [detail]; other kinds take a whole cleaning detail.
 */
fun CleaningModeAction(
    spaceIndex: Int?,
    viewModel: ActionViewModel,
    task: TaskItem?,
    detail: CleaningDetail,
    kind: Int,
): (Any?) -> Unit = { value ->
    val changed = when {
        kind == 2 && value is MopRoute -> detail.copy(mopRoute = value)
        value is CleaningDetail -> value
        else -> detail
    }
    viewModel.dispatch(UpdateTaskCleaningDetail(task, spaceIndex, changed))
}
