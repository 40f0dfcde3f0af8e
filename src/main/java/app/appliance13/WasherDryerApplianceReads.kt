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
    model.getProgram() == appliance.state.LockState.TEMPORARY_LOCKED && model.isSupported()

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

// The washer dryer's settings rows that WasherDryerAppliance reads from its view mapper, built from the mapper's
// settings sections as app.ui11.SettingsMapper builds the like rows of the other care appliances; each row is
// changeable only while the appliance is on.

/** A switch row of [key] among the mapper's settings, with [texts]; [toCommand] gives the command a change sends. */
private fun app.modes.CareWasherDryerViewMapper.switchRow(
    key: componentvalue.OptionKey,
    option: ApplianceOption?,
    isToggleOn: Boolean,
    texts: app.elneto.LocalizedLabels,
    kind: Int,
): app.elneto.ToggleViewContainerImpl {
    val toCommand = app.viewmapper.ViewMapperFunction(option, kind)
    return app.elneto.ToggleViewContainerImpl(
        componentName = key,
        isToggleOn = isToggleOn,
        isEnabled = isOn() && option?.isEnabled() == true,
        resource = texts,
        onCheckedChange = { on -> toCommand.invoke(on) as commands.CommandEntry },
    )
}

/** The persistent remote control switch (the remote control texts of the care model). */
internal fun app.modes.CareWasherDryerViewMapper.getDisplayedPrograms(): app.elneto.ToggleViewContainerImpl {
    val key = componentvalue.OptionKey.PersistentRemoteControl
    val option = app.ui11.ProgramOptionSelectors.findByKey(key, getSections())
    val on = option?.value?.let { app.appliance.config.EnabledToggleLookup.isToggleEnabled(it) } ?: false
    return switchRow(key, option, on, resources.getDateFormatter(), 0)
}

/** The default extra rinse switch (the extra rinse texts of the care model): on unless the default is no extra rinse. */
internal fun app.modes.CareWasherDryerViewMapper.getLocationState(): app.elneto.ToggleViewContainerImpl {
    val key = componentvalue.OptionKey.DefaultExtraRinse
    val option = app.ui11.ProgramOptionSelectors.findByKey(key, getSections())
    val rinse = app.appliance.config.RinseOption.findRinseOptionByName(option?.value)
    val on = rinse != null && rinse != app.appliance.config.RinseOption.EXTRA_RINSE_OFF
    return switchRow(key, option, on, resources.getExtraRinseToggle(), 3)
}

/** The end-of-cycle sound row: the sounds the option offers, each under its name's text; none without the option. */
internal fun app.modes.CareWasherDryerViewMapper.getEndOfCycleSoundContainer(): app.elneto.EndOfCycleSoundContainer {
    val option = app.ui11.ProgramOptionSelectors.findByKey(componentvalue.OptionKey.EndOfCycleSound, getSections())
    val setting = option?.let {
        val sounds = it.values.mapNotNull { value -> app.elneto.SoundOption.entries.firstOrNull { sound -> sound.name == value } }
        val names = sounds.map { sound -> resources.resolveLabel(sound.titleKey()) }
        app.elneto.EndOfCycleSoundOption(
            option = it,
            titleText = resources.resolveLabel(app.api.Keys.keyOf(componentvalue.OptionKey.EndOfCycleSound.key)),
            descriptionText = "",
            range = sounds,
            soundNames = names,
            descriptions = names,
            buttonIconNames = sounds.map { sound -> sound.iconName() },
            isEnabled = it.isEnabled() && isOn(),
            languageService = org.koin.core.context.GlobalContext.get().get(),
        )
    }
    return app.elneto.EndOfCycleSoundContainer(setting, isOn() && option?.isEditable() == true)
}

/** The default Soft Plus switch among the mapper's components (off without the option). */
internal fun app.modes.CareWasherDryerViewMapper.getDefaultSoftPlusContainer(): app.elneto.DefaultSoftPlusContainer {
    val toggle = app.ui11.SettingsOptionLookup.findToggle(componentvalue.OptionKey.DefaultSoftPlus, getComponentList())
    val title = resources.resolveLabel(app.api.Keys.keyOf("Option_Care_SoftPlusDefault"))
    return app.elneto.DefaultSoftPlusContainer(
        option = toggle?.option,
        componentName = componentvalue.OptionKey.DefaultSoftPlus,
        isToggleOn = toggle?.value == true,
        isEnabled = isOn(),
        resource = app.elneto.ToggleViewResourceDataImpl(
            topBarTitle = title,
            optionTitle = title,
            cardTitle = resources.resolveLabel(app.api.Keys.keyOf("Note_CantChangeSetting")),
            optionDescription = "",
            disabledDescription = resources.resolveLabel(app.api.Keys.keyOf("Option_Care_SoftPlusDefault_Desc")),
        ),
    )
}

/** The washer dryer care model's operating state: its connection snapshot. */
internal fun app.internal.MelroZaModel3.getOperatingState(): app.commands.ConnectionData = operatingState

/** A cycle holds the appliance (running, paused or waiting for its delayed start), so its settings are locked. */
internal fun app.commands.ConnectionData.isLocked(): Boolean =
    status == appliance.state.MelroZa.Running || status == appliance.state.MelroZa.Paused ||
        status == appliance.state.MelroZa.DelayedStart

/**
 * Not ready, as app.internal.MelroZaModel.isNotReady reads it: no data; or connected and on while an alarm is
 * reported or the remote control is disabled.
 */
internal fun app.internal.MelroZaModel3.isNotReady(): Boolean {
    if (!isDataAvailable()) return true
    val state = operatingState
    val remoteControl = (this as? app.state.StatusResources)?.remoteControlState
    return state.connectionState != app.appliance.model.ConnectionState.Disconnected &&
        state.status != appliance.state.MelroZa.Offline && state.status != appliance.state.MelroZa.Unknown &&
        (state.status == appliance.state.MelroZa.Alarm || remoteControl == appliance.state.LockState.DISABLED)
}
