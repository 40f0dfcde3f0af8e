/*
 * Builds display text for appliance screens and adjusts option command lists for a washer-dryer.
 * The label helpers read a zone's name, fallback name and active setting, and resolve fixed keys
 * through a LabelResolver. When nothing is set they fall back to a dash or an unavailable text,
 * and buildDetailLine relies on getDisplayName for that chain. The state helpers test the four
 * zones of an ApplianceState. adjustRinseOptions picks a key family from the appliance components
 * and forces two options off when analog spin speed is chosen.
 */
package app.ui10

import app.api.Keys
import app.appliance13.WasherDryerAppliance
import app.appliance17.ControlCommand
import app.bridge.BridgeMode
import capability.ApplianceCode
import app.ui11.SteamOptionReader
import app.connectivity2.LabelResolver
import app.ui10.ApplianceState2 as ApplianceState
import app.ui10.ApplianceZone2 as ApplianceZone
import app.brightness.FanLevel as FanSpeed
import app.ui11.id
import componentvalue.OptionKey
import componentvalue.code
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable

fun SerialDescriptor.resolveSourceDevice(): KClass<*>? = when (this) {
    !is SerialDescriptorForNullable -> capturedKClass
    is SerialDescriptorForNullable -> capturedKClass
    else -> null
}

/**
 * Maps the three steps to low, medium and high, AUTOMATIC and DRYING_CYCLE to the same auto label,
 * and BREEZE and BOOST to their own labels; any other level gives the unavailable text in simple
 * mode or a dash otherwise.
 */
fun FanSpeed.fanSpeedLabel(
    languageService: LabelResolver,
    isSimpleMode: Boolean
): String = when (this) {
    FanSpeed.STEP_1 -> languageService.getString(Keys.keyOf("FanSpeed_Low"))
    FanSpeed.STEP_2 -> languageService.getString(Keys.keyOf("FanSpeed_Medium"))
    FanSpeed.STEP_3 -> languageService.getString(Keys.keyOf("FanSpeed_High"))
    FanSpeed.AUTOMATIC, FanSpeed.DRYING_CYCLE -> languageService.getString(Keys.keyOf("Mode_Auto"))
    FanSpeed.BREEZE -> languageService.getString(Keys.keyOf("FanSpeed_Breeze"))
    FanSpeed.BOOST -> languageService.getString(Keys.keyOf("Fan_Boost_Header"))
    else -> if (isSimpleMode) languageService.getString(Keys.keyOf("alttext_Unavailable")) else languageService.getString(Keys.keyOf("General_Dash"))
}

/**
 * Joins both parts with a comma and a space, e.g. prefix "Oven" and label "Top" give "Oven, Top".
 */
fun buildTitleLine(state: ApplianceState, zone: ApplianceZone): String =
    "${state.titlePrefix}, ${zone.positionLabel}"

/**
 * True when the first bridge mode is BIG_BRIDGE and the first zone has a name, or when the second
 * bridge mode is BIG_BRIDGE and the third zone has a name; an empty name makes that side count as
 * inactive.
 */
fun isBigBridgeActive(applianceState: ApplianceState): Boolean {
    val isBigBridgeTop = applianceState.firstBridgeMode == BridgeMode.BIG_BRIDGE
    val isBigBridgeBottom = applianceState.secondBridgeMode == BridgeMode.BIG_BRIDGE
    val topSpinSpeeds = applianceState.firstZone.name
    val result =
        (isBigBridgeTop && topSpinSpeeds.isNotEmpty()) ||
            (isBigBridgeBottom && applianceState.thirdZone.name.isNotEmpty())

    return result
}

/**
 * A dash from getDisplayName means neither zone name is set, so the unavailable text is shown
 * instead; otherwise the active setting's text wins and the display name is used only when that
 * text is null or empty, e.g. prefix "Power" with setting text "Eco" gives "Power, Eco".
 */
fun buildDetailLine(state: ApplianceState, zone: ApplianceZone, languageService: LabelResolver): String {
    val zoneDisplayName = getDisplayName(zone, languageService)
    val detail =
        if (zoneDisplayName == languageService.getString(Keys.keyOf("General_Dash"))) {
            languageService.getString(Keys.keyOf("alttext_Unavailable"))
        } else {
            if (zone.activeSetting?.displayText.isNullOrEmpty()) {
                getDisplayName(zone, languageService)
            } else {
                zone.activeSetting?.displayText
            }
        }
    return "${state.detailPrefix}, $detail"
}

/**
 * True if at least one of the four zones is locked; isAnyZoneEnabled applies the same test to the
 * enabled flag.
 */
fun isAnyZoneLocked(state: ApplianceState): Boolean {
    return state.firstZone.isLocked ||
            state.secondZone.isLocked ||
            state.thirdZone.isLocked ||
            state.fourthZone.isLocked
}

fun isAnyZoneEnabled(state: ApplianceState): Boolean {
    return state.firstZone.isEnabled ||
            state.secondZone.isEnabled ||
            state.thirdZone.isEnabled ||
            state.fourthZone.isEnabled
}

/**
 * Falls back from the zone name to the fallback name to the dash label, each step taken only when
 * the previous value is empty.
 */
fun getDisplayName(zone: ApplianceZone, languageService: LabelResolver): String {
    var displayName =
        if (zone.name.isNotEmpty()) {
            zone.name
        } else {
            if (zone.fallbackName.isNotEmpty()) {
                zone.fallbackName
            } else {
                languageService.stringFor("General_Dash")
            }
        }
    return displayName
}

/**
 * When the analog spin speed option is selected, switches the rinse-hold and night-cycle
 * options off and adds them if they are missing.
 */
fun adjustRinseOptions(
    options: List<ControlCommand>,
    appliance: WasherDryerAppliance,
    selectedOption: ApplianceCode
): List<ControlCommand> {
    val componentsManager = appliance.getComponentsManager()
    val comps = componentsManager.getComponents()
    // The EWX1943A rinse-hold and night-cycle keys are used when alternate rinse options exist or
    // a component has the EWX1943A rinse-hold key; otherwise the generic keys are used.
    return if (SteamOptionReader.hasAlternateRinseOptions(comps) || comps.keys.any { it == OptionKey.EWX1943ARinseHold.componentKey() }) {
        if (selectedOption == OptionKey.AnalogSpinSpeed.code()) {
            val adjustedOptions = mutableListOf<ControlCommand>()
            // Keeps the input order and every other command, and replaces each existing rinse-hold
            // or night-cycle command with one set to false.
            adjustedOptions += options.map {
                when {
                    it.commandId == OptionKey.EWX1943ARinseHold.code().id ->
                        ControlCommand(it.commandId, false)
                    it.commandId == OptionKey.EWX1943ANightCycle.code().id ->
                        ControlCommand(it.commandId, false)
                    else -> it
                }
            }
            // Each of the two options that the input lacks is appended after the mapped commands
            // as a false command keyed by its component key.
            if (options.none { it.commandId == OptionKey.EWX1943ARinseHold.code().id }) {
                adjustedOptions += ControlCommand(OptionKey.EWX1943ARinseHold.componentKey(), false)
            }
            if (options.none { it.commandId == OptionKey.EWX1943ANightCycle.code().id }) {
                adjustedOptions += ControlCommand(OptionKey.EWX1943ANightCycle.componentKey(), false)
            }
            adjustedOptions
        } else {
            // For any other selected option the input list is returned as is.
            options
        }
    } else {
        if (selectedOption == OptionKey.AnalogSpinSpeed.code()) {
            val adjustedOptions = mutableListOf<ControlCommand>()
            adjustedOptions += options.map {
                when {
                    it.commandId == OptionKey.RinseHold.code().id ->
                        ControlCommand(it.commandId, false)
                    it.commandId == OptionKey.NightCycle.code().id ->
                        ControlCommand(it.commandId, false)
                    else -> it
                }
            }
            // Example: [RinseHold on, Temp] becomes [RinseHold off, Temp, NightCycle off].
            if (options.none { it.commandId == OptionKey.RinseHold.code().id }) {
                adjustedOptions += ControlCommand(OptionKey.RinseHold.componentKey(), false)
            }
            if (options.none { it.commandId == OptionKey.NightCycle.code().id }) {
                adjustedOptions += ControlCommand(OptionKey.NightCycle.componentKey(), false)
            }
            adjustedOptions
        } else {
            options
        }
    }
}
