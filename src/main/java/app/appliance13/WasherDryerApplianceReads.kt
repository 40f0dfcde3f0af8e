package app.appliance13

import app.ui11.ApplianceUtils
import options.ApplianceOption
import app.state.isIdle
import app.state.isRunning
import app.ui11.content
import app.ui11.flagEnabled
import app.ui11.lookupWithDefaults
import app.ui11.optionEnabled
import extensions.selectedProgram

// The reads WasherDryerAppliance makes of its view mapper and options, in the form it calls them.

/** The key of the value the option holds now. */
internal fun ApplianceOption.getValue(): String? = value

/** The keys of the values the option offers. */
internal fun ApplianceOption.getAllowedValues(): List<String> = keys

/** Whether the user may change the option now. */
internal fun ApplianceOption.isEditable(): Boolean = isEnabled()

// app.ui11.ApplianceUtils' readers of an ApplianceModel, for the washer dryer (a WasherDryerModel, not the Java
// ApplianceModel: see WasherDryerModel); the washer dryer calls them as ApplianceUtils.name(this). Each reads what the
// ApplianceUtils reader of the same name reads, through the washer dryer's own members.

/** The washer dryer's components, through its component store. */
private fun WasherDryerAppliance.componentStore(): app.ui11.ApplianceComponents =
    app.ui11.ApplianceComponents(getComponentsManager())

/** The components of the program selected on the washer dryer's screen, with their defaults. */
private fun WasherDryerAppliance.selectedProgramComponents(): Map<String, Component> =
    app.screens2.BoostModeUi.lookupWithDefaults(componentStore(), viewMapper.selectedProgram()?.value ?: "")

internal fun ApplianceUtils.hasMemoryId(model: WasherDryerAppliance): Boolean =
    model.getProperties().keys.any { it == componentvalue.OptionKey.MemoryId.key }

internal fun ApplianceUtils.getComponentMap(model: WasherDryerAppliance): Map<String, Component> =
    model.componentStore().components

internal fun ApplianceUtils.isEligibleForFeature(model: WasherDryerAppliance): Boolean {
    val properties = model.getProperties()
    return model.getStatus2().isRunning() && model.isPremium() &&
        !app.ui11.CycleComponentChecks.isAntiCreaseNoSteam(properties) &&
        (app.ui11.CycleComponentChecks.hasAllCycleMemories(properties) &&
            !app.ui11.ShortcutHelpers.hasShortcutProgramList(properties) ||
            app.ui11.ShortcutHelpers.hasCycleMemoryComponents(properties))
}

internal fun ApplianceUtils.hasPelroVo(model: WasherDryerAppliance): Boolean =
    model.getProperties().keys.any { app.util.StringUtils.matchesKey(it, componentvalue.DataSource.PelroVo.value, false) }

internal fun ApplianceUtils.getSettingsMap(model: WasherDryerAppliance): Map<String, Component> =
    model.selectedProgramComponents()

internal fun ApplianceUtils.isFlagEnabled(model: WasherDryerAppliance): Boolean = model.getSettings().flagEnabled ?: false

internal fun ApplianceUtils.getAlerts(model: WasherDryerAppliance): List<String> =
    (model.componentStore().components[componentvalue.OptionKey.Alert.key]?.value?.content() as? List<*>)
        ?.filterIsInstance<String>()
        .orEmpty()

internal fun ApplianceUtils.isTemporarilyLocked(model: WasherDryerAppliance): Boolean =
    model.getProgram() == appliance.state.LockState.TEMPORARY_LOCKED || model.isSupported()

internal fun ApplianceUtils.withLocation(model: WasherDryerAppliance, location: location.LocationEntity): WasherDryerAppliance =
    model.copy(applianceLocation = location)

internal fun ApplianceUtils.hasCyclePersonalization(model: WasherDryerAppliance): Boolean =
    (app.ui11.ComponentValues.read(componentvalue.OptionKey.CyclePersonalizationProgram, model.componentStore()) as String?)
        ?.isNotEmpty() ?: false

internal fun ApplianceUtils.hasSteamAccess(model: WasherDryerAppliance): Boolean = model.isReady() && model.getStatus2().isIdle()

internal fun ApplianceUtils.isOptionEnabled(model: WasherDryerAppliance): Boolean = model.getSettings().optionEnabled

internal fun ApplianceUtils.getFirmwareVersion(model: WasherDryerAppliance): String =
    app.ui11.ComponentValues.read(componentvalue.OptionKey.FirmwareVersion, model.componentStore()) as String? ?: ""

internal fun ApplianceUtils.hasAntiCreaseNoSteam(model: WasherDryerAppliance): Boolean =
    model.selectedProgramComponents().keys.any {
        app.util.StringUtils.matchesKey(it, componentvalue.OptionKey.EWX1493AAntiCreaseNoSteam.key, false)
    }

// app.ui11.ProgramHelpers' settings builders take a ViewMapperScreen; the washer dryer's mapper is
// an app.appliance.ui2.ApplianceScreenBase2. These read its sections and its care model the same way.

/** Whether the washer dryer is on (neither offline nor in an unknown state), as OperatingState.isActive reads it. */
private fun app.modes.CareWasherDryerViewMapper.isOn(): Boolean =
    resources.operatingState.status != appliance.state.MelroZa.Offline &&
        resources.operatingState.status != appliance.state.MelroZa.Unknown

internal fun app.ui11.ProgramHelpers.isAbortable(mapper: app.modes.CareWasherDryerViewMapper): Boolean = mapper.isOn()

internal fun app.ui11.ProgramHelpers.createNetworkInterfaceSettings(
    mapper: app.modes.CareWasherDryerViewMapper,
): app.elneto.WifiAlwaysOnContainer {
    val setting = app.ui11.ProgramOptionSelectors.findByKey(componentvalue.OptionKey.NetworkInterfaceAlwaysOn, mapper.getSections())
    return app.elneto.WifiAlwaysOnContainer(
        option = setting,
        isEnabled = mapper.isOn() && setting?.isEnabled() ?: false,
    )
}

internal fun app.ui11.ProgramHelpers.createDisplayBrightnessSettings(
    mapper: app.modes.CareWasherDryerViewMapper,
): app.elneto.DisplayBrightnessContainer {
    val setting = app.ui11.ProgramOptionSelectors.findByKey(componentvalue.OptionKey.DisplayBrightness, mapper.getSections())
    return app.elneto.DisplayBrightnessContainer(
        option = setting,
        value = app.elneto.BrightnessLevelLookup.findByName(setting?.value),
        range = setting?.values?.mapNotNull { app.elneto.BrightnessLevelLookup.findByName(it) }.orEmpty(),
        isEnabled = mapper.isOn() && setting?.isEnabled() ?: false,
    )
}

/** app.ui11's createApplianceView (file facade ApplianceMapper2) as the washer dryer calls it. */
internal object WasherDryerViews {
    fun createApplianceView(appliance: WasherDryerAppliance): app.data.mapper.ApplianceDataMapper =
        WasherDryerView(appliance.viewMapper)
}

/** The washer dryer's view (as app.ui11's AdditionalTest2 is for the Java ApplianceModel): its mapper's sections as entries. */
internal class WasherDryerView(private val viewMapper: app.modes.CareWasherDryerViewMapper) : app.data.mapper.ApplianceDataMapper {
    override fun toLinkedMap(map: Map<String, Any?>): java.util.LinkedHashMap<Any?, Any?> = java.util.LinkedHashMap(map)

    override fun toArrayList(list: List<Any?>): java.util.ArrayList<Any?> = java.util.ArrayList(list)

    override fun getEntries(): java.util.ArrayList<Any?> = java.util.ArrayList(viewMapper.getSections())
}

/** A component of the washer dryer's component map, under the name its readers give. */
typealias Component = componentvalue.EcpApplianceComponent

/** The texts of the app's language the washer dryer's care model reads its labels with. */
internal fun app.care.CareWasherDryerResources.getLocalizedStrings(): app.connectivity2.LabelResolver = textResources

/** The washer dryer's reported components by name (the mapper's components, without the missing ones). */
@Suppress("UNCHECKED_CAST")
internal fun app.modes.CareWasherDryerViewMapper.components3(): Map<String, Any> =
    components().filterValues { it != null } as Map<String, Any>

/** The first of [keys] the components hold (app.ui11's findFirstComponent). */
internal fun Map<String, Any>.findFirstComponent(vararg keys: componentvalue.OptionKey): componentvalue.EcpApplianceComponent? =
    app.ui11.ApplianceFields.findFirstComponent(this, *keys)

/** An appliance feature as the washer dryer lists them: the name of an alert it reports. */
typealias ApplianceFeature = String

/** The washer dryer's care model (the mapper's resources), as its status. */
internal fun app.modes.CareWasherDryerViewMapper.getStatus(): app.care.CareWasherDryerResources = resources
