package app.appliance13

import app.ui11.ApplianceUtils
import options.ApplianceOption

// The reads WasherDryerAppliance makes of its view mapper and options, in the form it calls them.

/** The key of the value the option holds now. */
internal fun ApplianceOption.getValue(): String? = value

/** The keys of the values the option offers. */
internal fun ApplianceOption.getAllowedValues(): List<String> = keys

/** Whether the user may change the option now. */
internal fun ApplianceOption.isEditable(): Boolean = isEnabled()

// app.ui11.ApplianceUtils' readers of an ApplianceModel are member extensions of that object; the
// washer dryer calls them as ApplianceUtils.name(this). Each hands on to the member extension.

internal fun ApplianceUtils.hasMemoryId(model: ApplianceModel): Boolean = model.hasMemoryId()

internal fun ApplianceUtils.getComponentMap(model: ApplianceModel) = model.getComponentMap()

internal fun ApplianceUtils.isEligibleForFeature(model: ApplianceModel): Boolean = model.isEligibleForFeature()

internal fun ApplianceUtils.hasPelroVo(model: ApplianceModel): Boolean = model.hasPelroVo()

internal fun ApplianceUtils.getSettingsMap(model: ApplianceModel) = model.getSettingsMap()

internal fun ApplianceUtils.isFlagEnabled(model: ApplianceModel): Boolean = model.isFlagEnabled()

internal fun ApplianceUtils.getAlerts(model: ApplianceModel): List<String> = model.getAlerts()

internal fun ApplianceUtils.isTemporarilyLocked(model: ApplianceModel): Boolean = model.isTemporarilyLocked()

internal fun ApplianceUtils.withLocation(model: ApplianceModel, location: location.LocationEntity): ApplianceModel =
    model.withLocation(location)

internal fun ApplianceUtils.hasCyclePersonalization(model: ApplianceModel): Boolean = model.hasCyclePersonalization()

internal fun ApplianceUtils.hasSteamAccess(model: ApplianceModel): Boolean = model.hasSteamAccess()

internal fun ApplianceUtils.isOptionEnabled(model: ApplianceModel): Boolean = model.isOptionEnabled()

internal fun ApplianceUtils.getFirmwareVersion(model: ApplianceModel): String = model.getFirmwareVersion()

internal fun ApplianceUtils.hasAntiCreaseNoSteam(model: ApplianceModel): Boolean = model.hasAntiCreaseNoSteam()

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
    fun createApplianceView(appliance: ApplianceModel): app.data.mapper.ApplianceDataMapper =
        app.ui11.createApplianceView(appliance)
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
