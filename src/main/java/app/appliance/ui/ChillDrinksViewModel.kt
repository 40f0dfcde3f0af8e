/*
 * Drives a drink chilling screen by turning the appliance and drink timer flows of the shared
 * ActionViewModel into one ChillDrinksViewState held in Compose state. Two coroutines started in
 * init feed that state. One rebuilds the whole state through createViewState from the combined
 * appliance and timer, and the other only refreshes isRunning on each timer emission. Size tab and
 * temperature choices arrive through emitState and emitEffect, which store the chosen index and
 * then recompute the cooling time title from the current state. Every update copies
 * getCurrentState(), so selected indices and other fields carry over unless a step replaces them.
 */
package app.appliance.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.actions2.appliance
import app.actions2.connectionState
import app.actions2.connectionStatus
import app.actions2.fridgeDrinkState
import app.analytics.AnalyticsEvent
import app.api.Keys
import appliance.config.TimeUnit
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import app.coldstorage.CavitySize
import app.coldstorage.DrinksTimerState
import app.coldstorage.FridgeAppliance
import app.coldstorage.TempLevel
import app.device.ContourLookupTables
import app.device.DurationStyle
import app.device.TimeFormatter
import app.device.UnitConverter
import app.list.ListItem
import app.tracking.setAppliance
import app.tracking.setScreenName
import app.ui10.ApplianceHelpers
import app.ui10.MelroZaUtil
import app.ui10.ColdStorageSection
import account.model.VolumeUnit
import app.coldstorage.FridgeAppliance as ApplianceStateUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The shared ActionViewModel is the only data source; analyticsService is not kept as a property
 * and is used once, in init, to send the screen view event.
 */
class ChillDrinksViewModel(
    @JvmField val storeViewModel: ActionViewModel,
    private val languageService: LabelResolver,
    analyticsService: TrackingDispatcher,
    private val dateTimeService: TimeFormatter,
    private val unitConversionService: UnitConverter
) : ScannerViewModelBase() {

    /**
     * Replaced on each combined emission in init; getTempsBySize reads its calneTec to choose
     * which temperature options to offer.
     */
    @JvmField var appliance: FridgeAppliance = MelroZaUtil.createDefaultState()
    /**
     * The timer this screen follows. It starts as a default DrinksTimerState and is only swapped
     * for an emission with an equal cavityId, so its cavityId never changes after construction.
     */
    private var drinkSettings: DrinksTimerState = DrinksTimerState()
    /**
     * A position in this list is a size tab index, so selectedSizeTabIndex must stay below the
     * CavitySize count.
     */
    private val drinkSizes = CavitySize.values().toList()
    /**
     * Offered in full when the appliance is not a freestanding multidoor.
     */
    private val drinkTemperatures = TempLevel.values().toList()

    /**
     * All nulls send createViewState to its idle branch, the only branch that does not read
     * getCurrentState(), which matters because viewState is not yet assigned here.
     * neverEqualPolicy makes every assignment notify readers, even when the new state equals the
     * old one.
     */
    private val viewState = mutableStateOf(
        createViewState(null, null, null, null),
        neverEqualPolicy()
    )

    init {
        viewModelScope.launch {
            // Only the timer of the cavity already held in drinkSettings is adopted, running or
            // not, when its remaining time changed; otherwise the previous
            // drinkSettings is kept.
            combine(storeViewModel.appliance, storeViewModel.fridgeDrinkState) { applianceState, drinksState ->
                appliance = applianceState
                if (drinksState.cavityId == drinkSettings.cavityId &&
                    drinksState.remaining != drinkSettings.remaining) {
                    // Stored so that the next emission is compared against this remaining value.
                    drinkSettings = drinksState
                    applianceState to drinksState
                } else {
                    applianceState to drinkSettings
                }
            }.collect { (applianceState, drinksState) ->
                viewState.value = getCurrentState().copy(
                    isRunning = ColdStorageSection.isOpenState(drinksState)
                )
                // Built from the stored drinkSettings and from the size and temperature at the
                // currently selected indices; createViewState also sets isRunning again.
                viewState.value = createViewState(
                    applianceState,
                    drinkSettings,
                    drinkSizes[getCurrentState().selectedSizeTabIndex],
                    getTempsBySize(getCurrentState().selectedSizeTabIndex)[getCurrentState().selectedTemperatureListIndex]
                )
            }
        }

        // Runs synchronously during init from the default drinkSettings, so isRunning reflects
        // that default until a later emission replaces it.
        viewState.value = getCurrentState().copy(isRunning = ColdStorageSection.isOpenState(drinkSettings))

        viewModelScope.launch {
            // Unlike the combine above, this reacts to every timer emission whatever its cavityId,
            // but it changes only isRunning.
            storeViewModel.fridgeDrinkState.collect { drinksState ->
                viewState.value = getCurrentState().copy(
                    isRunning = ColdStorageSection.isOpenState(drinksState)
                )
            }
        }

        // Screen-view tracking for this screen
        AnalyticsEvent("screen_view").setScreenName("RemoteView.")
        // The appliance attached is whatever the field holds when init reaches this line.
        val screenViewEvent = AnalyticsEvent("screen_view")
        screenViewEvent.setScreenName("RemoteView." + "ChillDrinks.[applianceCode]")
        screenViewEvent.setAppliance(appliance)
        analyticsService.sendEvent(screenViewEvent)
    }

    /**
     * Looks up the cooldown for the selected size tab and the selected entry of cavityTypes, then
     * formats it in seconds. Under 60 minutes the Short style is used, otherwise Abbreviated: 45
     * minutes becomes 2700 seconds in Short, and 90 minutes becomes 5400 seconds in Abbreviated.
     */
    private fun formatRemainingTime(cavityTypes: List<TempLevel>): String {
        val milliseconds = ColdStorageSection.getCooldownDuration(
            drinkSizes[getCurrentState().selectedSizeTabIndex],
            cavityTypes[getCurrentState().selectedTemperatureListIndex]
        )

        return ContourLookupTables.formatDurationString(
            dateTimeService = dateTimeService,
            value = milliseconds.toLong(DurationUnit.SECONDS),
            timeUnit = TimeUnit.SECOND,
            durationStyle = if (milliseconds < 60.toDuration(DurationUnit.MINUTES)) {
                DurationStyle.Short
            } else {
                DurationStyle.Abbreviated
            }
        )
    }

    /**
     * For a freestanding multidoor appliance each size offers two levels, so only temperature
     * indices 0 and 1 are valid there; other appliances get every TempLevel.
     */
    private fun getTempsBySize(index: Int): List<TempLevel> {
        return if (ApplianceHelpers.isFreestandingMultidoor(appliance.calneTec)) {
            when (drinkSizes[index]) {
                CavitySize.Small -> listOf(TempLevel.Chilled, TempLevel.Cold)
                CavitySize.Big,
                CavitySize.Medium -> listOf(TempLevel.LightlyChilled, TempLevel.Chilled)
            }
        } else {
            drinkTemperatures
        }
    }

    /**
     * Reads drinkTemperaturesList and both indices from the current state, so callers must store a
     * new selection before calling this.
     */
    private fun updateRemainingTime() {
        viewState.value = getCurrentState().copy(
            coolingTimeSectionTitle = formatRemainingTime(getCurrentState().drinkTemperaturesList)
        )
    }

    /**
     * With either appliance or timer null, returns a fixed idle state with empty lists and a
     * remainingTime of -1. Otherwise it copies the current state, keeping its selected indices and
     * progress flag.
     */
    private fun createViewState(
        appliance: ApplianceStateUpdate?,
        drinksTimerState: DrinksTimerState?,
        selectedSize: CavitySize?,
        selectedTemperature: TempLevel?
    ): ChillDrinksViewState {

        val isIdle = drinksTimerState == null || appliance == null

        return if (isIdle) {
            ChillDrinksViewState(
                progress = false,
                isRunning = false,
                drinkSizeTitle = "",
                drinkSizeAltTitle = "",
                drinkTemperatureTitle = "",
                drinkTemperaturesList = listOf(),
                drinkSizesList = listOf(),
                tabItemList = listOf(),
                selectedSizeTabIndex = 0,
                selectedTemperatureListIndex = 0,
                coolingTimeSectionTitle = "",
                remainingTime = -1,
                progressTimer = 0.0f
            )
        } else {
            // The timer's remaining value is shown unless the timer is both open and at zero; in
            // that case the last shown remainingTime is kept.
            val drinkRemainingTime = if (!ColdStorageSection.isOpenState(drinksTimerState) || !ColdStorageSection.isZeroState(drinksTimerState)) {
                drinksTimerState.remaining
            } else {
                getCurrentState().remainingTime
            }

            val cooldownDuration = ColdStorageSection.getCooldownDuration(
                selectedSize,
                selectedTemperature
            )
            // Taken from the stored size tab index rather than from selectedSize; the cooling time
            // title below is built the same way.
            val tempsBySize = getTempsBySize(getCurrentState().selectedSizeTabIndex)

            val viewState = getCurrentState().copy(
                isRunning = ColdStorageSection.isOpenState(drinksTimerState),
                drinkSizeTitle = CavitySize.getUnit(selectedSize),
                drinkSizeAltTitle = "${ResourceStrings.getString2(Keys.keyOf("DrinkSize_Header"))}, ${CavitySize.getLabel(selectedSize)}",
                drinkTemperatureTitle = TempLevel.getTemperatureText(selectedTemperature),
                drinkTemperaturesList = tempsBySize,
                drinkSizesList = drinkSizes,
                tabItemList = when (unitConversionService.getVolumeUnit()) {
                    // Each unit yields three tabs listed Small, Medium, Big. For centiliters and
                    // milliliters the big tab uses the short liter key and carries the size label
                    // as secondary text.
                    VolumeUnit.CentiLiter -> {
                        listOf(
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Centiliters"), CavitySize.Small.centiliters())
                            ),
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Centiliters"), CavitySize.Medium.centiliters())
                            ),
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Liters_short"), CavitySize.Big.centiliters()),
                                secondaryText = CavitySize.getLabel(CavitySize.Big)
                            )
                        )
                    }
                    VolumeUnit.MilliLiter -> {
                        listOf(
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Milliliters"), CavitySize.Small.milliliters())
                            ),
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Milliliters"), CavitySize.Medium.milliliters())
                            ),
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Liters_short"), CavitySize.Big.milliliters()),
                                secondaryText = CavitySize.getLabel(CavitySize.Big)
                            )
                        )
                    }
                    // Fluid ounces use the ounce key for all three tabs and give the big tab no
                    // secondary text.
                    VolumeUnit.FluidOunce -> {
                        listOf(
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Ounces"), CavitySize.Small.ounces())
                            ),
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Ounces"), CavitySize.Medium.ounces())
                            ),
                            ListItem(
                                text = languageService.getFormattedString(Keys.keyOf("Unit_Ounces"), CavitySize.Big.ounces())
                            )
                        )
                    }
                },
                coolingTimeSectionTitle = formatRemainingTime(tempsBySize),
                remainingTime = drinkRemainingTime,
                // Without a selection the raw remaining time is kept; otherwise it is scaled by the cooldown length
                progressTimer = if (selectedSize == null || selectedTemperature == null) {
                    drinkRemainingTime.toFloat()
                } else if (cooldownDuration.toLong(DurationUnit.MINUTES).toInt() == 0) {
                    // A cooldown shorter than one whole minute truncates to 0 minutes, and
                    // progress is then set to 0 instead of being divided out.
                    0.0f
                } else {
                    // The fraction of the cooldown left: a remaining value of 600 against a 20
                    // minute cooldown of 1200 seconds gives 0.5.
                    drinkRemainingTime.toFloat().div(cooldownDuration.toLong(DurationUnit.SECONDS))
                }
            )
            viewState
        }

    }

    /**
     * A size tab was chosen: stores its temperature list and index, then recomputes the cooling
     * time title from them, leaving selectedTemperatureListIndex as it was.
     */
    override fun emitState(tabIndex: Int) {
        viewState.value = getCurrentState().copy(
            drinkTemperaturesList = getTempsBySize(tabIndex),
            selectedSizeTabIndex = tabIndex
        )
        updateRemainingTime()
    }

    /**
     * A temperature was chosen: stores its index into drinkTemperaturesList, then recomputes the
     * cooling time title.
     */
    override fun emitEffect(index: Int) {
        viewState.value = getCurrentState().copy(selectedTemperatureListIndex = index)
        updateRemainingTime()
    }

    /**
     * Every update in this class starts from this value and copies it, so the most recent
     * assignment is what later steps build on.
     */
    fun getCurrentState(): ChillDrinksViewState {
        return viewState.value
    }

    /** The screen's state now, under the name the scanner collectors read it by. */
    override fun getUiState(): ChillDrinksViewState = getCurrentState()

    /**
     * Launches, in viewModelScope, a combine of connectionStatus and connectionState into pairs
     * and returns the launched Job.
     */
    override fun getEventFlow(): Job {
        return viewModelScope.launch {
            combine(
                storeViewModel.connectionStatus,
                storeViewModel.connectionState
            ) { connectionState, tplinkConnection ->
                connectionState to tplinkConnection
            }
        }
    }
}
