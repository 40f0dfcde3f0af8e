package app.coldstorage4

import app.analytics.AnalyticsEvent
import app.analytics.applyApplianceCode
import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import app.coldstorage.MidDrawerCavityState
import app.coldstorage.TemperatureSetting
import app.filter.Temperature
import app.fridgeinfo.createDefaultState
import app.task.TaskItem
import app.ui10.addApplianceModel
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

/* The fridge, its middle drawer and the screen's analytics under the names MiddleDrawerViewModel reads them by. */

/** The fridge shown before one is loaded (no id, disconnected, no cavities). */
internal val NoAppliance: FridgeAppliance get() = createDefaultState()

/** The app's state as the store keeps it. */
private fun appStates(): Flow<AppState> =
    GlobalContext.get().get<FlowViewModel>().state.map { it as AppState }

/**
 * The fridge's snapshots as the app's state brings them: the fridge the floorplan shows, when it
 * is this one (or any fridge while this is [NoAppliance]); null while another appliance is shown.
 */
internal val FridgeAppliance.cavityStates: Flow<FridgeAppliance?>
    get() = appStates().map { state ->
        (state.getFloorplanState() as? FridgeAppliance)?.takeIf { id.isEmpty() || it.id == id }
    }

/** The tasks of the app's state, each time they change. */
internal val FridgeAppliance.eventHistory: Flow<List<TaskItem>>
    get() = appStates().map { it.taskState.tasks }.distinctUntilChanged()

/** What a task is found again by in the app's state: its id. */
internal fun TaskItem.applianceContext(): String? = taskId

/** The task [taskId] of this fridge as the app's state now holds it, enabled or not; null when it is gone. */
internal fun FridgeAppliance.getUnfilteredUpcomingOrActiveTaskItem(taskId: String): TaskItem? {
    val state = GlobalContext.get().get<FlowViewModel>().currentState as? AppState ?: return null
    return state.taskState.tasks.firstOrNull { it.taskId == taskId && (id.isEmpty() || it.applianceId == id) }
}

/** The fridge's middle drawer. */
internal val FridgeAppliance.midDrawerCavityState: MidDrawerCavityState? get() = midDrawerCavity

/** The middle drawer of a multi-chill fridge. */
internal val FridgeAppliance.genesiMultiChillDrawer: MidDrawerCavityState? get() = midDrawerCavity

/**
 * Whether the fridge is a multi-chill model (its drawer is a multi-chill drawer). Placeholder:
 * the model code is the name as the code spells it.
 */
internal val FridgeAppliance.isGenesiMultiChill: Boolean get() = calneTec?.modelCode == "GENESI_MULTI_CHILL"

/** Whether the fridge is a Jinnee model. Placeholder: the model code as the code spells it. */
internal fun FridgeAppliance.isJinnee(): Boolean = calneTec?.modelCode == "JINNEE"

/** Whether the fridge is a Jennnie model. Placeholder: the model code as the code spells it. */
internal fun FridgeAppliance.isJennnie(): Boolean = calneTec?.modelCode == "JENNNIE"

/**
 * Whether the drawer offers only the low temperature stages (no preset but the custom one), so
 * that none can be saved. A missing drawer counts as low staged.
 */
internal fun MidDrawerCavityState?.isLowStagedAppliance(): Boolean =
    this == null || availableSettings.none { it.isSelectable }

/** The temperature range of the drawer, which its freezer option shows. */
internal val MidDrawerCavityState.freezer: Temperature get() = temperatureRange

/** The presets the drawer offers. */
internal val MidDrawerCavityState.options: List<TemperatureSetting> get() = availableSettings

/** The screen types the fridge screens report in their screen views. */
enum class AnalyticsTypes {
    ApplianceMidDrawer,
}

/** An analytics event named [name]. */
internal fun Event(name: String): AnalyticsEvent = AnalyticsEvent(name)

/** The screen a screen view reports: its screen name and class. */
internal var AnalyticsEvent.applianceScreenTypeParameter: AnalyticsTypes?
    get() = attributes?.get("screen_name")?.let { name -> AnalyticsTypes.entries.firstOrNull { it.name == name } }
    set(value) {
        parameters = parameters.orEmpty() + mapOf("screen_name" to value?.name, "screen_class" to value?.name)
    }

/** Adds the fridge's model, PNC and code to the event. */
internal fun AnalyticsEvent.setApplianceParameters(appliance: FridgeAppliance) {
    addApplianceModel(appliance)
    applyApplianceCode(appliance)
}

/** Hides the override dialog of the middle drawer screen (its cancel button's event); [data] is what the screen goes on with, none here. */
data class SetNavigationData(val data: Any?)

/** The dialog of the middle drawer screen: whether it waits to be shown, whether it shows, its texts and buttons. */
data class MiddleDrawerDialog(
    val needsProcessing: Boolean = false,
    val isVisible: Boolean = false,
    val title: String = "",
    val description: String = "",
    val actions: app.uievent.DialogActions = app.uievent.DialogActions(null, null),
)
