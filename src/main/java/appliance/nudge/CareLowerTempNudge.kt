/*
 * Decides once whether to show a prompt suggesting a lower wash temperature, and reports analytics
 * around that prompt. showNudge checks a feature flag and a persistent counter, then stores any
 * delay-start choice in memory. It then reads the appliance's analog temperature component and
 * current program, and shows the prompt only on a START command when the temperature code is 40,
 * 30_CELSIUS is supported and a cotton program is selected. A call that gets past those checks and
 * finds a usable temperature option writes the counter, so later calls return false.
 * trackLowTempAction separately sends the user's choice with program and A/B parameters.
 */
package appliance.nudge

import app.appliance.model.Appliance

import app.appliance13.ApplianceModel

import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher

import appliance.clean.CommandQueue
import appliance.clean.DelayStartSetting

import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.ComponentType
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.Text

import app.analytics.applyApplianceCode
import extensions.findComponent
import app.analytics.extensions.addApplianceAttributes as putApplianceAttributes

import app.actions.SettingsStore as FeatureFlags

import app.ui10.CacheHelper.putCached
import appliance.nudge.toCodeValue

import kotlinx.datetime.Clock

import options.ApplianceSelectOption as ApplianceIntOption
import options.ApplianceSelectOption as ApplianceRangeOption
import options.ApplianceOption as ApplianceSelectOption
import options.PlainItem as ApplianceToggleOption
import commands.CommandType

import program.ProgramId

import options.ApplianceOption2 as Option

import app.analytics.AnalyticsEvent

/**
 * Decides whether the lower temperature care nudge is shown and tracks its analytics events.
 */
class CareLowerTempNudge(
    private val featureFlags: FeatureFlags,
    private val analytics: TrackingDispatcher,
    private val cache: CommandQueue
) {

    /**
     * Returns whether the lower temperature nudge should be shown; it is evaluated only once.
     */
    fun showNudge(
        appliance: ApplianceModel,
        commandType: CommandType,
        option: Option?
    ): Boolean {
        // When the flag is off, this returns before the counter is read or written, so the one
        // evaluation is still available once the flag is enabled.
        if (!featureFlags.isEnabled("careFortyToThirtyNudgeV3")) {
            return false
        }

        val cacheManager = cache.cacheManager
        // A missing entry or a non-Int cached value counts as 0.
        val showCount = cacheManager.getCache(
            StorageMode.Persistent,
            "CARE_LOWER_TEMP_SHOW_COUNT_V3_CACHE_KEY",
            Int::class,
            false,
        )?.value as? Int ?: 0
        if (showCount > 0) {
            return false // Already evaluated once
        }

        val isStart = commandType == CommandType.START

        // Remember the chosen delay start value of the option's component
        val delayStartValue = option?.value as? Int ?: -1
        // The value -1 means there is no option or its value is not an Int. This is stored before
        // any other check, so it is kept even when the prompt ends up hidden.
        if (delayStartValue != -1) {
            // This requires an option with an Int value to be an ApplianceIntOption. The value is
            // cached as text, so 120 becomes "120".
            val componentName = (option as ApplianceIntOption).component().name
            cacheManager.putCached(
                StorageMode.Memory,
                "LOWER_TEMPERATURE_NUDGE_DELAY_START_VALUE_CACHE",
                DelayStartSetting(componentName, delayStartValue.toString()),
                DelayStartSetting::class,
            )
        }

        // Without an analog temperature component, this returns before the counter is marked, so
        // the next call evaluates again.
        val temperatureFound = appliance.componentsState()
            .current()
            .findComponent(ComponentType.AnalogTemperature)
            ?: return false
        // Only a result that is an ApplianceSelectOption, as aliased in the imports, passes the
        // cast. Every other value type becomes null.
        val tempOptionsEquivalent = when (temperatureFound.value) {
            is OptionsSelector -> ApplianceSelectOption(temperatureFound)
            is StepRangeInteger -> ApplianceRangeOption(0, true, temperatureFound)
            is BooleanValue -> ApplianceToggleOption(temperatureFound)
            is ChoiceValue, is Text, is StepRangeDouble, is StepRangeUInteger, is ArrayValue<*> -> null
            null -> null
        } as? ApplianceSelectOption

        if (tempOptionsEquivalent == null) {
            return false
        }

        // The current value is compared by its code form "40", while the supported values are
        // matched against the full "30_CELSIUS".
        val isCurrent40C = tempOptionsEquivalent.value.toCodeValue() == "40"
        val supports30C = tempOptionsEquivalent.supportedValues().contains("30_CELSIUS")
        val currentProgramSelection = appliance.programState().current()?.value

        // A null program selection is not in the list, so it counts as not cotton.
        val isCottonProgram = currentProgramSelection in listOf(
            ProgramId.Cotton.key(),
            ProgramId.CottonECOWasher.key()
        )

        // For example, START with a code of 40, 30_CELSIUS supported and Cotton selected gives
        // true. STOP with the same state gives false.
        val shouldShow = isStart && isCurrent40C && supports30C && isCottonProgram

        if (shouldShow) {
            // Track that the nudge is shown
            val params = appliance.programState().current()?.let { currentSelection ->
                mapOf(currentSelection.component().name.removePrefix("userSelections/") to currentSelection.value)
            }.orEmpty()

            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_Show_LowerTemp",
                parameters = params
            )
            // This requires the model to be an Appliance at runtime, for both attribute helpers.
            val trackedAppliance = appliance as Appliance
            event.putApplianceAttributes(trackedAppliance)
            event.applyApplianceCode(trackedAppliance)
            analytics.sendEvent(event)
        }

        // Mark the nudge as evaluated
        cacheManager.putCached(
            StorageMode.Persistent,
            "CARE_LOWER_TEMP_SHOW_COUNT_V3_CACHE_KEY",
            1,
            Int::class,
        )

        return shouldShow
    }

    /**
     * Tracks whether the user took the lower temperature offered by the nudge.
     */
    fun trackLowTempAction(appliance: ApplianceModel, isLowTempUsed: Boolean) {
        val eventProperties = mapOf(
            "lowTemperatureUsed" to isLowTempUsed.toString()
        )

        // Later maps override earlier keys on a clash, so the fixed properties win over the
        // program key. AB_TIMESTAMP is the epoch seconds at call time.
        val params = appliance.programState().current()?.let { currentSelection ->
            mapOf(currentSelection.component().name.removePrefix("userSelections/") to currentSelection.value)
        }.orEmpty() + eventProperties + mapOf(
            "AB_GROUP" to "40_30_BASELINE",
            "AB_TIMESTAMP" to Clock.System.now().epochSeconds.toString()
        )

        val event = AnalyticsEvent(
            4,
            "Remote_ExpandedView_LowTemp_Action",
            parameters = params,
        )
        // As in showNudge, the model must be an Appliance at runtime.
        val trackedAppliance = appliance as Appliance
        event.putApplianceAttributes(trackedAppliance)
        event.applyApplianceCode(trackedAppliance)
        analytics.sendEvent(event)
    }
}
