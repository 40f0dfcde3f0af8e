package app.scheduler.info

import app.appliance13.ApplianceModel
import app.appliance13.asApplianceModel
import app.care.debugmenu.AppState
import app.presets.PresetListMapper
import app.program.hasFinishAt
import app.navigation.buildTrackingEvent
import app.viewmapper.ViewMapperScreen
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import appliance.clean.ApplianceCommandTracker
import co.HourOption
import co.MinuteOption
import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed
import componentvalue.OptionKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get
import java.util.Collections
import java.util.WeakHashMap

// What the scheduler's view models read of an appliance, the app state and the command tracker.

/** An appliance's definition: its components by name (its properties). */
class ApplianceDefinition(val components: Map<String, Any>)

/** The appliance's definition: its components by name. */
@Suppress("UNCHECKED_CAST")
val ApplianceModel.definition: ApplianceDefinition
    get() = ApplianceDefinition((properties ?: emptyMap<String, Any>()) as Map<String, Any>)

/** The same as [definition], for the callers that read it as a call. */
fun ApplianceModel.definition(): ApplianceDefinition = definition

/** Whether the appliance's scheduler offers a time picker: it has a start or stop time component. */
fun ApplianceModel.usesTimedPicker(): Boolean =
    definition.components.containsKey(OptionKey.StartTime.key) || definition.components.hasFinishAt()

/** The scheduler's capability of an appliance: the cycle's length and the price tier it asks for. */
class SchedulerCapability(val durationSeconds: Int, val priceTier: PriceTierCapability?)

/** The price tier level a low-price start asks for. */
class PriceTierCapability(val level: Int)

/**
 * The appliance's scheduler capability. The price tier level is the window, in seconds from now,
 * that the cheapest start is looked for in (the aggregator's LowPriceTierRequest: maxDelayAllowed):
 * the appliance's delayed start range's max, where its capabilities give one (a care appliance's:
 * [app.care2.CareApplianceCapabilities]), else 0. No file gives the cycle's length (placeholder):
 * 0 seconds.
 */
val ViewMapperScreen.scheduler: SchedulerCapability?
    get() = SchedulerCapability(0, PriceTierCapability((this as? app.care2.CareApplianceCapabilities)?.delayedStartMax ?: 0))

/** The appliance's scheduler status (its clock). */
class SchedulerStatusReads(private val appliance: ApplianceModel) {
    fun clock(): SchedulerClock = SchedulerClock(appliance)
}

/** The scheduler's clock: [offset] is the minutes between a start and its end (the cycle's length). */
class SchedulerClock(private val appliance: ApplianceModel) {
    fun offset(): Int = (appliance.capabilities?.scheduler?.durationSeconds ?: 0) / 60
}

/** The appliance's scheduler status. */
fun ApplianceModel.status(): SchedulerStatusReads = SchedulerStatusReads(this)

/** Builds the scheduler's time picker for an appliance. */
class SchedulerViewMapperFactory {
    /**
     * The double wheel picker over the day's 24 hours, each with its 60 minutes; without a timed
     * picker ([timed] false) the picker offers no hours.
     */
    fun create(timed: Boolean): Any {
        if (!timed) return ViewMapperDoubleWheelPickerTimed()
        val hours = (0 until 24).map { HourOption(value = it, nameTranslated = it.toString(), index = it) }
        val minutes = (0 until 60).map { MinuteOption(it, "%02d".format(it)) }
        return ViewMapperDoubleWheelPickerTimed(
            ViewMapperDoubleWheelPickerTimed.Options(mapOf(null to hours), emptyMap(), minutes),
            ViewMapperDoubleWheelPickerTimed.Config(0, hours.first()),
        )
    }
}

/** The factory of the appliance's scheduler picker. */
fun ApplianceModel.viewMapperFactory(): SchedulerViewMapperFactory = SchedulerViewMapperFactory()

private val touchedTrackers: MutableSet<ApplianceCommandTracker> =
    Collections.newSetFromMap(WeakHashMap<ApplianceCommandTracker, Boolean>())

/** Marks whether the user has moved the scheduler's picker by hand. */
fun ApplianceCommandTracker.setTouched(touched: Boolean) {
    synchronized(touchedTrackers) { if (touched) touchedTrackers.add(this) else touchedTrackers.remove(this) }
}

/** Whether the user has moved the scheduler's picker by hand. */
val ApplianceCommandTracker.isTouched: Boolean
    get() = synchronized(touchedTrackers) { this in touchedTrackers }

/** The app's state, as the scheduler follows it. */
val FlowViewModel.schedule: StateFlow<State> get() = stateFlow

/** The appliance selected in the app's state, as an appliance model (a care appliance's: app.care2.CareApplianceModel); null when none is. */
val AppState.currentAppliance: ApplianceModel?
    get() = applianceListState.selectedAppliance()?.asApplianceModel()

/** The appliance selected in [state], where it is an appliance model itself. */
fun selectedApplianceModel(state: State): ApplianceModel? = (state as? AppState)?.applianceListState?.selectedAppliance() as? ApplianceModel

/** The appliance whose presets are listed: the one selected in the app's state when first read. */
val PresetListMapper.appliance: StateFlow<ApplianceModel?>
    get() = MutableStateFlow((get<FlowViewModel>().getState() as? AppState)?.currentAppliance)

/** The cached country of the signed-in user ("" when none is cached). */
val app.auth2.AuthRepository.cachedCountry: String get() = getCachedCountry()

/** Stores [event]'s location for the appliance of its id (SolroNixSaveLocationUseCase.handleEvent). */
suspend fun com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase.saveLocation(
    event: Pair<String, capability.ApplianceLocation>
): Any = handleEvent(event)

/** The first low (else medium) price tier's hour for [request] (the use case's handleEvent). */
suspend fun com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase.getFirstLowPriceTier(
    request: care.scheduler.LowPriceInput
): Any = handleEvent(request)

/** The low-price info the scheduler shows: the price tiers last loaded. */
val app.energy.hero.SchedulerRepository.lowPriceInfo: StateFlow<*> get() = tierData

/** The program info the scheduler shows: the time last picked. */
val app.energy.hero.SchedulerRepository.programInfo: StateFlow<*> get() = configHolder

/** The start-time strategy of a shown preset (by its kind). */
val app.home2.MenuOptionKindD.strategy: presets.PresetType
    get() = when (kind) {
        care.scheduler.data.PresetType.WAKE_UP -> presets.PresetType.READY_WHEN_WAKEUP
        care.scheduler.data.PresetType.CHEAPEST_ENERGIE -> presets.PresetType.START_WHEN_ENERGY_IS_CHEAPEST
    }

/** Runs [block] in the view model's scope on its own dispatcher (StatefulViewModel.launch). */
fun checkout.StatefulViewModel<*>.launchAction(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): kotlinx.coroutines.Job =
    launch(block)

/** The tracking event of the low-price [action] on this appliance (buildTrackingEvent). */
fun app.settings.pelrovo.DryingTimeState.toEvent(
    action: app.settings.pelrovo.ElectricityPriceAction,
    strings: app.connectivity2.LabelResolver,
): app.analytics.AnalyticsEvent = buildTrackingEvent(action, strings)


/** Logs [message] with [throwable] as an error (Logger.e). */
fun co.touchlab.kermit.Logger.error(message: String, throwable: Throwable) = e(message, throwable)
