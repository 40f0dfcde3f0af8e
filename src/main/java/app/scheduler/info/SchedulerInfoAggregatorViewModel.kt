/*
 * Holds the scheduler info screen's SchedulerInfo state and fills it from presets, price tiers and
 * appliance location lookups. The state starts with empty headers, no presets and
 * thresholdPosition -1, which means no preset is picked. refreshPresetState fills the headers and
 * preset lists, selectPreset sets the picked position, and applyStartTime reads it. applyStartTime
 * either asks for the first low-price tier in a coroutine or works out a clock time from the
 * preset's stored start and hands it to a callback. Because presetItems is empty until
 * refreshPresetState succeeds, picking or applying before then finds no preset.
 */
package app.scheduler.info

import app.settings.pelrovo.ElectricityPriceAction as AnalyticsAction
import app.settings.pelrovo.DryingTimeState as ElectricityPriceAction
import app.connectivity2.TrackingDispatcher
import app.appliance.keys.FallbackTextKeys
import app.effect.HealthState
import app.appliance.keys.TitleKeys
import appliance.clean.ApplianceIdUtils
import app.appliance13.ApplianceModel
import app.appliance.model.ApplianceType
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.components.TextKeysProvider
import app.components.defaultTextKeys
import app.coroutines.PendingTask
import app.flow.ReadOnlyFlow
import app.logging.lazyLogger as loggerFor
import app.pricing.model.LowPriceTierRequest
import scheduler.PriceTier
import app.pricing.model.PriceTiersInputModel
import app.program.ProgramId
import app.program.hasFinishAt
import app.program.programIdKey
import app.flow12.Failure
import app.flow12.Success
import app.schedule.TimeBoundary
import capability.ApplianceLocation
import care.scheduler.LowPriceMapper
import care.scheduler.ProgramMapper
import app.presets.PresetListMapper
import presets.PresetType as StartTimeStrategy
import co.HourOption
import co.MinuteOption
import app.scheduler.time.hourOptionOf
import app.suggestion.LormeLixPolicy
import app.api.Keys
import app.connectivity2.LogTag
import app.connectivity2.ResourceStrings
import app.text.StringComposables
import app.util.currentInstant
import app.time.toDeviceDateTime
import app.time.toDeviceInstant
import app.snackbar.SnackbarType
import app.snackbar.SnackbarMessage as SnackbarUiEvent
import app.config8.Dispatcher
import app.viewmodel2.FlowViewModel
import checkout.StatefulViewModel
import shared.currentState
import appliance.clean.CommandQueue
import app.appliance.model.Appliance
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime

/**
 * View model that aggregates presets, price tiers and location data for the scheduler info screen.
 */
class SchedulerInfoAggregatorViewModel constructor(
    dispatcher: Dispatcher,
    private val loadPresetsUseCase: CareSchedulerLoadPresetsUseCase,
    private val presetListMapper: PresetListMapper,
    private val shadowRepository: FlowViewModel,
    private val loadPriceTiersUseCase: CareSchedulerGetPriceTiersUseCase,
    private val getFirstLowPriceTierUseCase: CareSchedulerGetFirstLowPriceTierUseCase,
    private val commandDispatcher: TrackingDispatcher,
    private val constraintsChecker: LormeLixPolicy,
    private val commandEngine: CommandQueue,
    private val loadLocationUseCase: SolroNixLoadLocationUseCase,
    private val saveLocationUseCase: SolroNixSaveLocationUseCase,
    private val credentialsService: AuthRepository,
    private val checkMultipleZoneUseCase: CareCheckCountryMultipleZoneUseCase,
    preConditionsMapper: ProgramMapper,
    private val logTag: LogTag,
    infoMessageMapper: LowPriceMapper,
) : StatefulViewModel<SchedulerInfo>(
    SchedulerInfo(
        "", "", "", "",
        emptyList(), emptyList(), emptyList(),
        -1,
        Preconditions(InfoMessageText(null, ResourceStrings.getString(Keys.keyOf("Cost_Title")), "-", "")),
        false, false, false, true,
    ),
    dispatcher,
    1,
), TextKeysProvider {

    var pendingRefresh = false

    var task: PendingTask? = null

    /**
     * Used by refreshPresetState and checkTiers to log failed loads, with a fallback
     * IllegalStateException when the error has no throwable.
     */
    val logger by loggerFor(this)

    /**
     * Exposes shadowRepository's state flow as read-only.
     */
    val millisecondsState = ReadOnlyFlow(shadowRepository.stateFlow)

    /**
     * The lazy delegate reads presetListMapper.appliance once, on first access.
     * cycleDurationSeconds and priceTierLevel call getAppliance while the object is built, so the
     * appliance is captured at construction and later changes to the mapper's value are not seen.
     */
    private val deviceHelper: ApplianceModel? by lazy { presetListMapper.appliance.value }

    /**
     * drop(1) skips the first value the source emits, so collectors only get later changes; map
     * passes each value through unchanged.
     */
    val lowPriceInfoUpdates = infoMessageMapper.source.lowPriceInfo.drop(1).map { it }

    val programInfoUpdates = preConditionsMapper.source.programInfo.map { it }.map { it }

    /**
     * Zero when there is no appliance or it lacks a scheduler capability. This value becomes the
     * tier request offset and the finish-time shift in applyStartTime.
     */
    val cycleDurationSeconds: Int = getAppliance()?.capabilities?.scheduler?.durationSeconds ?: 0

    /**
     * Defaults to 0 like the duration; sent as the level in every LowPriceTierRequest.
     */
    val priceTierLevel: Int = getAppliance()?.capabilities?.scheduler?.priceTier?.level ?: 0

    var onCommit: suspend () -> Unit = {}

    var onTimeSelected: (HourOption, MinuteOption) -> Unit = { _, _ -> }

    /**
     * Loads the appliance location, stores it together with the current country and multi-zone flag,
     * and reports the zone of the appliance.
     *
     * @return The MultiZoneCheckOutput containing the appliance zone, whether the country is multiple
     *     zones and whether the location is missing.
     */
    suspend fun loadSummary(): MultiZoneCheckOutput {
        // The country comes from the cached value in the auth repository; no network lookup is
        // made here.
        val countryCode = credentialsService.cachedCountry
        // Only a Success whose value is exactly true counts as multi-zone. A Failure, a null value
        // or any other result type gives false.
        val isMultiZoneCountry = when (val isMultiZoneResult = checkMultipleZoneUseCase.checkCountryMultipleZone(countryCode)) {
            is Failure -> false
            is Success -> isMultiZoneResult.value == true
            else -> false
        }
        // Stays null when there is no appliance or the load does not succeed; no location is saved
        // in those cases.
        val applianceLocation = getAppliance()?.let { appliance ->
            when (val result = loadLocationUseCase.loadLocation(appliance)) {
                is Failure -> null

                is Success -> {
                    // When the appliance has no stored location yet, a new one is built from the
                    // country and multi-zone flag.
                    val location = result.value as ApplianceLocation?
                        ?: ApplianceLocation(isMultiZone = isMultiZoneCountry, country = countryCode)
                    // Saves under the appliance id with country and multi-zone overwritten by the
                    // fresh values. The value returned below is the loaded location, not this
                    // saved copy.
                    saveLocationUseCase.saveLocation(
                        appliance.id to location.copy(isMultiZone = isMultiZoneCountry, country = countryCode)
                    )
                    location
                }

                else -> null
            }
        }

        // With no location, the zone is an empty string and locationIsNull is true.
        val applianceZone = applianceLocation?.zone ?: ""
        val locationIsNull = applianceLocation?.location == null
        return MultiZoneCheckOutput(
            applianceZone = applianceZone,
            countryIsMultiZone = isMultiZoneCountry,
            locationIsNull = locationIsNull,
        )
    }

    /**
     * Refreshes the presets state.
     */
    suspend fun refreshPresetState() {
        // On failure the error is only logged and the current state stays as it was.
        when (val preloaded = loadPresetsUseCase.loadPresets()) {
            is Failure -> {
                logger.error(
                    preloaded.error.message ?: "",
                    preloaded.error.throwable
                        ?: IllegalStateException("SchedulerInfoAggregatorViewModel: failed to initialize view state"),
                )
            }

            is Success -> {
                // The cast assumes the use case returns CareSchedulerSettingsPresets on success.
                val presets = preloaded.value as care.scheduler.data.CareSchedulerSettingsPresets
                // Only presets switched on are kept. The second presetOn filter below yields this
                // same list, so both preset lists are mapped from identical input.
                val presetItems = presets.presets.filter { it.presetOn }
                val initialState = SchedulerInfo(
                    "", "", "", "",
                    emptyList(), emptyList(), emptyList(),
                    -1,
                    Preconditions(InfoMessageText(null, ResourceStrings.getString(Keys.keyOf("Cost_Title")), "-", "")),
                    false, false, false, true,
                )
                // Appliances whose components have finishAt get the end-later header; all others
                // get the start-later one.
                val timeBoundary =
                    if (presetListMapper.appliance.value?.definition?.components?.hasFinishAt() == true) {
                        TimeBoundary.FinishAt
                    } else {
                        TimeBoundary.StartAt
                    }

                val headerTitleStart = when (timeBoundary) {
                    TimeBoundary.StartAt ->
                        StringComposables.getString(presetListMapper.languageService, "StartLater_Header")
                    TimeBoundary.FinishAt ->
                        StringComposables.getString(presetListMapper.languageService, "EndLater_Header")
                }

                val headerTitleProgram =
                    StringComposables.getString(presetListMapper.languageService, "Remote_Program_Header")

                // The whole state is replaced from a fresh initial value, so thresholdPosition
                // goes back to -1 on each refresh. originalPresetStartsAt keeps the enabled
                // presets' times in list order; applyStartTime indexes it by a preset's code.
                val newState = initialState.copy(
                    headerTitleScheduler = headerTitleStart,
                    headerTitleProgram = headerTitleProgram,
                    originalPresetItems = presetListMapper.toPresetItems(presetItems),
                    presetItems = presetListMapper.toPresetItems(
                        presetItems.filter { it.presetOn }
                    ),
                    originalPresetStartsAt = presetItems.map { it.time }
                )
                updateState { newState }
            }
        }
    }

    /**
     * Loads the price tiers; on failure the error is logged and shown, otherwise [onLoaded] runs.
     */
    private suspend fun checkTiers(input: PriceTiersInputModel, onLoaded: suspend () -> Unit) {
        // The input is passed through unchanged; the loaded tiers are not stored by this method.
        when (val result = loadPriceTiersUseCase.getPriceTiers(input)) {
            is Failure -> {
                logger.error(
                    result.error.message ?: "",
                    result.error.throwable
                        ?: IllegalStateException("SchedulerInfoAggregatorViewModel: failed to retrieve the price tiers"),
                )

                // -1 clears any picked preset, so resetIfActive and applyStartTime treat the state
                // as having none.
                updateState { it.copy(thresholdPosition = -1) }

                // Shows the energy-cost maintenance snackbar.
                showMessage(FridgeAppliance.PRICE_TIERS_SERVICE_UNAVAILABLE)
            }

            is Success -> {
                // Runs only on Success; a failure never calls it.
                onLoaded()
            }
        }
    }

    /** Loads the price tiers for [input]; [onLoaded] runs once they are loaded (as [checkTiers]). */
    suspend fun loadPriceTiers(input: PriceTiersInputModel, onLoaded: suspend () -> Unit) = checkTiers(input, onLoaded)

    /**
     * Gets the current appliance.
     *
     * @return ApplianceModel instance or null if not available
     */
    fun getAppliance(): ApplianceModel? {
        // Returns the appliance captured at construction, or null if the mapper had none then.
        return deviceHelper
    }

    /**
     * Resets the user interface if a threshold position is selected.
     */
    fun resetIfActive() {
        // Acts only when a preset is picked; with -1 no state update is emitted.
        if (currentState().thresholdPosition != -1) {
            updateState {
                it.resetState()
            }
        }
    }

    /** The care scheduler's time was picked by hand, so a picked preset no longer applies. */
    fun onSelectionChanged() = resetIfActive()

    /**
     * Sets the start time for the preset at thresholdPosition. presetId is used only for analytics
     * tracking. Cheapest-energy presets get their time from a low-price tier lookup in a
     * coroutine; other presets get it from their stored start time, delivered through
     * sucessCallback.
     */
    fun applyStartTime(
        presetId: Int,
        selectedHour: Int,
        onTimeInfoClicked: suspend () -> Unit,
        sucessCallback: (HourOption, MinuteOption) -> Unit,
        trackSelection: Boolean,
    ) {
        // A single snapshot is used for both the preset lookup and the kind match below.
        val currentState = state().value
        // getOrNull turns -1 or an out-of-range position into null, and null takes the
        // non-cheapest branch.
        val presetItem = currentState.presetItems.getOrNull(currentState.thresholdPosition)

        // Check whether the selected preset starts when energy is cheapest
        val isCheapestEnergy = presetItem?.strategy == StartTimeStrategy.START_WHEN_ENERGY_IS_CHEAPEST
        // Zero when the appliance has no scheduler capability, so the start-time finish then
        // equals the start.
        val durationSeconds = cycleDurationSeconds
        if (isCheapestEnergy) {
            // Stores the found tier and the selected hour in state through withLowPriceTier.
            val onLowPriceTierFound = { tier: Any? ->
                updateState { it.withLowPriceTier(tier, selectedHour) }
            }
            // Finish-at appliances ask for a tier offset by one cycle, e.g. 7200 for a two-hour
            // cycle; start-at appliances use 0.
            val offsetSeconds =
                if (getAppliance()?.definition?.components?.hasFinishAt() == true) durationSeconds else 0
            val tierRequest = LowPriceTierRequest(priceTierLevel, offsetSeconds)
            // Runs asynchronously, so the tracking step below can run before this completes. A
            // failed lookup does nothing, and sucessCallback is never called on this path.
            launchAction {
                when (val result = getFirstLowPriceTierUseCase.getFirstLowPriceTier(tierRequest)) {
                    is Failure -> Unit
                    is Success -> {
                        onTimeInfoClicked()
                        onLowPriceTierFound(result.value)
                    }
                }
            }
        } else {
            // The selected preset's original start time is used (found by its kind among the
            // offered presets, whose code is its place in the start times), or the first one when
            // none is selected. If there are no presets, no callback is made.
            val presetStartTime = state().value.originalPresetStartsAt.let { times ->
                currentState.originalPresetItems.firstOrNull { it.on && it.kind == presetItem?.kind }
                    ?.let { times.getOrNull(it.code) } ?: times.firstOrNull()
            }
            // Null when originalPresetStartsAt is empty, in which case nothing is delivered.
            if (presetStartTime != null) {
                // Minute labels use plain toString, so minute 5 shows as "5".
                val finishTimeHour = hourOptionOf(presetStartTime.hour)
                val finishTimeMinute = MinuteOption(presetStartTime.minute, presetStartTime.minute.toString())

                // Finish-at appliances get the stored time unchanged. Start-at appliances treat it
                // as today's start and shift it forward by the cycle length.
                val time = if (getAppliance()?.definition?.components?.hasFinishAt() == true) {
                    finishTimeHour to finishTimeMinute
                } else {
                    // The date is today's device date; only hour and minute come from the preset.
                    val currentTime = currentInstant().toDeviceDateTime()
                    val selectedTimeDateTime = LocalDateTime(
                        currentTime.year,
                        currentTime.monthNumber,
                        currentTime.dayOfMonth,
                        finishTimeHour.toHourOfDay(),
                        finishTimeMinute.value,
                        0,
                        0
                    )

                    // Example: a 22:30 start with 7200 seconds gives 00:30 on the next day.
                    val finishDateTime =
                        (selectedTimeDateTime.toDeviceInstant() + durationSeconds.seconds).toDeviceDateTime()

                    // Based on the device's current hour, it is "AM" before noon and "PM"
                    // otherwise.
                    val currentPeriod = if (Clock.System.now().toDeviceDateTime().hour < 12) "AM" else "PM"

                    // period is set only when the hour option carries a time format; otherwise it
                    // stays null.
                    val period = finishTimeHour.timeFormat?.let { timeFormat ->
                        when {
                            // Any finish before noon is "AM"; in the 22:30 example, 00:30 gives
                            // "AM".
                            finishDateTime.hour < 12 ||
                                (finishDateTime.hour < 12 && currentPeriod.equals("PM", ignoreCase = true)) -> "AM"
                            // A finish at or after noon on a later day than the start is "PM".
                            // Same-day afternoon finishes keep the option's own format; e.g. 14:00
                            // plus one hour gives 15:00 with that format.
                            finishDateTime.dayOfMonth != selectedTimeDateTime.dayOfMonth -> "PM"
                            else -> timeFormat
                        }
                    }

                    // Without a period, the 24-hour finish hour is passed with a null format.
                    period?.let {
                        // Turns the 24-hour finish into a 12-hour value; 00:30 becomes 12 and 15:00
                        // becomes 3. This runs only when the hour option carries a time format.
                        val hour = (finishDateTime.hour % 12).let { if (it == 0) 12 else it }
                        HourOption(hour, hour.toString(), timeFormat = it) to
                            MinuteOption(finishDateTime.minute, finishDateTime.minute.toString())
                    } ?: (
                        HourOption(finishDateTime.hour, finishDateTime.hour.toString(), timeFormat = period) to
                            MinuteOption(finishDateTime.minute, finishDateTime.minute.toString())
                        )
                }
                // The callback receives hour and minute options; in the 22:30 example that is 12
                // with "AM" and minute 30.
                sucessCallback(time.first, time.second)
            }
        }

        // Tracking looks up presetId in presetItems, independently of thresholdPosition.
        if (trackSelection) {
            val strategy = state().value.presetItems.getOrNull(presetId)?.strategy
            if (strategy != null) {
                // Only cheapest-energy presets produce an event; READY_WHEN_WAKEUP sends nothing.
                val action = when (strategy) {
                    StartTimeStrategy.READY_WHEN_WAKEUP -> null
                    StartTimeStrategy.START_WHEN_ENERGY_IS_CHEAPEST -> AnalyticsAction.LOW_ELECTRICITY_PRICE_TAP
                }
                if (action != null) {
                    // The event is built from the current appliance and logTag, then sent through
                    // commandDispatcher.
                    val event = ElectricityPriceAction(getAppliance() as Appliance).toEvent(action, logTag)
                    commandDispatcher.sendEvent(event)
                }
            }
        }
    }

    /**
     * Gets the title for the preconditions.
     *
     * @param analytics The app state
     * @return The title as a string
     */
    fun buildTitle(analytics: AppState): String {
        // The program key comes from the app state's appliance, not this view model's; it is an
        // empty string when missing.
        val programId = analytics.currentAppliance?.definition?.components?.programIdKey() ?: ""
        val applianceType = getAppliance()?.applianceType ?: ApplianceType.Unsupported
        val schedulerApplianceId = getAppliance()?.id ?: ""

        // ApplianceIdUtils decides by appliance id whether the keys are wrapped in
        // FallbackTextKeys.
        val stateKey: TitleKeys = if (ApplianceIdUtils.usesFallbackKeys(schedulerApplianceId)) {
            FallbackTextKeys(HealthState(applianceType, schedulerApplianceId))
        } else {
            HealthState(applianceType, schedulerApplianceId)
        }

        // The chosen keys map the program id to a text key, which is then resolved to a string.
        val title = stateKey.toTextKey(
            ProgramId.fromString(programId)
        )

        return ResourceStrings.getString(title)
    }

    /**
     * Shows a message to the user.
     *
     * @param applianceMessage The appliance message to display
     */
    fun showMessage(applianceMessage: FridgeAppliance) {
        // The when covers both FridgeAppliance values, so every message maps to a text key.
        val message = when (applianceMessage) {
            FridgeAppliance.PRICE_TIERS_SERVICE_UNAVAILABLE -> StringComposables.getString(logTag, "Snackbar_EnergyCostMaintenance")
            FridgeAppliance.FUTURE_FEATURE_UNAVAILABLE -> StringComposables.getString(logTag, "Snackbar_CostUnavilable_Future")
        }
        // Emitted as a one-off event rather than stored in state, and shown with no icon.
        emitEvent(SnackbarUiEvent(message, SnackbarType.NO_ICON))
    }

    /**
     * Returns the shared default keys, independent of the appliance.
     */
    override fun textKeys(): HealthState = defaultTextKeys()

    /** Makes [preset] the scheduler's picked preset: its entry among the shown presets (none when it is not shown). */
    fun selectPreset(preset: app.presets.PresetItem) {
        // Shown presets are matched by the ordinal of their kind against preset.id. With no match,
        // indexOfFirst gives -1, the same value used for no selection.
        updateState { info -> info.copy(thresholdPosition = info.presetItems.indexOfFirst { it.kind.ordinal == preset.id }) }
    }
}
