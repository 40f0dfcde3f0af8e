/*
 * Represents one washer-dryer appliance as a snapshot of read-only values and exposes it through
 * many appliance interfaces, most of whose methods delegate to viewMapper, componentsManager or
 * the ApplianceUtils and ProgramHelpers helpers. The stored state values, connection state and
 * remote-control lock are returned as they are, while getInfo and getExtraRinseState build UI
 * containers from the option sections that viewMapper supplies. Several checks go through
 * getLocation, which reads viewMapper's status, so viewMapper drives most derived answers. Changes
 * are made by building a new instance with copy, and equals, hashCode and toString all cover the
 * full set of fifteen constructor values.
 */
package app.appliance13

import app.cleaning.CleaningItemsSource
import app.cleaning.ItemsHolder
import location.LocationEntity as ApplianceLocation
import app.core.LocatableAppliance
import app.api.Keys
import app.appliance.config.RinseOption
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.data.mapper.ApplianceDataMapper
import app.internal.MelroZaModel3 as MelroZaModel
import app.modes.CareWasherDryerViewMapper
import app.options.ApplianceOptions
import app.elneto.ConfigProvider
import app.elneto.DefaultExtraRinseContainer
import app.elneto.DefaultExtraRinseTabsResourceData2 as DefaultExtraRinseTabsResourceData
import app.elneto.DefaultSoftPlusContainer
import app.elneto.DetailsProvider
import app.elneto.DisplayBrightnessContainer
import app.elneto.EndOfCycleSoundContainer
import app.elneto.HasCalneTec
import app.elneto.HasApplianceSettings
import app.elneto.ItemsProvider
import app.elneto.StatusProvider
import app.elneto.ToggleViewContainerImpl
import app.elneto.WaterHardness
import app.elneto.WaterHardnessContainer
import app.elneto.WaterHardnessResources
import app.elneto.WifiAlwaysOnContainer
import app.dorrevo.DorreVo
import app.dorrevo.DorreVoOwner
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.modes.CareWasherDryerViewMapper as ViewMapperScreen
import appliance.state.MelroZa
import appliance.state.LockState
import app.ui11.AirQualityComposables
import app.appliance13.WasherDryerViews as ApplianceMapper2
import app.ui11.ApplianceUtils
import app.ui11.CycleComponentChecks as OvenAssistantScreens
import app.ui11.ProgramHelpers
import componentvalue.OptionKey
import app.text.StringComposables
import app.appliance13.WasherDryerModel as ApplianceModel

/**
 * Every property is a val, so an instance never changes after it is built. Anything that needs
 * different state must call copy and use the new object.
 */
class WasherDryerAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    private val careProductState: MelroZa,
    private val previousApplianceState: MelroZa,
    private val remoteControlState: LockState,
    private val componentsManager: app.optimistic.ApplianceRepository,
    val viewMapper: CareWasherDryerViewMapper,
    private val dorreVo: DorreVo,
    val previouslySelectedProgram: String,
    val applianceLocation: ApplianceLocation?
) : Appliance(), ApplianceModel, DetailsProvider, StatusProvider, ItemsHolder, DorreVoOwner,
    LocatableAppliance, HasApplianceSettings, ConfigProvider, HasCalneTec, ItemsProvider
{
// id, type, created and calneTec cannot be changed through copy; every copy keeps them from
// this instance.
fun copy(
        name: String = this.name,
        connectionState: ConnectionState = this.connectionState,
        isOwner: Boolean = this.isOwner,
        careProductState: MelroZa = this.careProductState,
        previousApplianceState: MelroZa = this.previousApplianceState,
        remoteControlState: LockState = this.remoteControlState,
        componentsManager: app.optimistic.ApplianceRepository = this.componentsManager,
        viewMapper: CareWasherDryerViewMapper = this.viewMapper,
        dorreVo: DorreVo = this.dorreVo,
        previouslySelectedProgram: String = this.previouslySelectedProgram,
        applianceLocation: ApplianceLocation? = this.applianceLocation
    ): WasherDryerAppliance = WasherDryerAppliance(
        id = id,
        name = name,
        type = type,
        created = created,
        calneTec = calneTec,
        connectionState = connectionState,
        isOwner = isOwner,
        careProductState = careProductState,
        previousApplianceState = previousApplianceState,
        remoteControlState = remoteControlState,
        componentsManager = componentsManager,
        viewMapper = viewMapper,
        dorreVo = dorreVo,
        previouslySelectedProgram = previouslySelectedProgram,
        applianceLocation = applianceLocation
    )

override fun getSettings(): WifiAlwaysOnContainer = ProgramHelpers.createNetworkInterfaceSettings(viewMapper)

// Delegates to ApplianceUtils with this instance, so the result depends on whatever state that
// helper reads from it.
override fun isEnabled(): Boolean = ApplianceUtils.hasMemoryId(this)

override fun getProperties(): Map<String, Component> = ApplianceUtils.getComponentMap(this)

override fun getDisplayedPrograms(): ToggleViewContainerImpl = viewMapper.getDisplayedPrograms()

// Builds the water-hardness widget state from the WaterHardness option found in viewMapper's
// sections; when that option is absent, the container still builds with a null component and an
// empty option list.
override fun getInfo(): WaterHardnessContainer{
    val options = viewMapper.getSections()
    val waterHardnessComponent = ApplianceOptions.findOption(OptionKey.WaterHardness, options)
    val waterHardnessOptions = waterHardnessComponent?.getAllowedValues() ?: emptyList()
    // The allowed values are listed in reverse order, and any name WaterHardness.fromName cannot
    // resolve is dropped. For example, allowed values [a, b, c] where b does not resolve give the
    // list [c, a].
    val waterHardnessOptionsText = waterHardnessOptions.reversed()
        .mapNotNull { option ->
            WaterHardness.fromName(option)
        }

    // fromName is called with null when the option is missing, so the selected value then depends
    // only on how fromName treats null.
    val selectedWaterHardness = WaterHardness.fromName(waterHardnessComponent?.getValue())

    // All three conditions must hold. A missing component makes `isEditable() == true` false, so
    // the widget stays hidden rather than throwing.
    val isEnabled = ProgramHelpers.isAbortable(viewMapper) &&
        waterHardnessComponent?.isEditable() == true &&
        !ApplianceOptions.isBusy(viewMapper.getStatus())

    // The resource map is keyed by the same filtered, reversed list, so each shown option has
    // exactly one resource entry; the edit click handler is empty.
    return WaterHardnessContainer(
        waterHardnessComponent = waterHardnessComponent,
        selectedWaterHardness = selectedWaterHardness,
        waterHardnessOptions = waterHardnessOptionsText,
        showWidget = isEnabled,
        waterHardnessSupportText = Keys.keyOf("WaterHardness_WM_Description"),
        waterHardnessOptionsGroupResourceData = waterHardnessOptionsText.associateWith(
            WaterHardnessResources.Companion::createDefaultForValue
        ),
        onEditWaterHardnessButtonClicked = { }
    )
}

// Returns the stored connection state itself, not data derived from viewMapper.
override fun getSchedule(): ConnectionState = connectionState

override fun getStatus2(): MelroZa = careProductState

override fun isConnected(): Boolean = ApplianceUtils.isEligibleForFeature(this)

override fun getDetails(): EndOfCycleSoundContainer = viewMapper.getEndOfCycleSoundContainer()

// A constant getter that never looks at connection or component state.
override val isActive: Boolean get() = true

override fun isPaired(): Boolean = ApplianceUtils.hasPelroVo(this)

override fun getHistory(): Map<String, Component> = ApplianceUtils.getSettingsMap(this)

// Returns the stored remote-control lock state; isUpdating compares against this value.
override fun getProgram(): LockState = remoteControlState

override fun getApplianceView(): ApplianceDataMapper = ApplianceMapper2.createApplianceView(this)

override fun getStatus(): DisplayBrightnessContainer = ProgramHelpers.createDisplayBrightnessSettings(viewMapper)

override val iconName: String get() = "iconFaq"

override fun isOwnerAppliance(): Boolean = isOwner

override fun isActive2(): Boolean = ApplianceUtils.isFlagEnabled(this)

// Builds the default-extra-rinse toggle state from the DefaultExtraRinse option in viewMapper's
// sections, and returns a fixed disabled container when that option is missing.
fun getExtraRinseState(): DefaultExtraRinseContainer {
    val options = viewMapper.getSections()
    val defaultExtraRinse = ApplianceOptions.findOption(OptionKey.DefaultExtraRinse, options)
    return defaultExtraRinse?.let {
        // A value that matches no RinseOption name falls back to EXTRA_RINSE_OFF, so the selection
        // is never null.
        val selectedRinseMode = RinseOption.findRinseOptionByName(defaultExtraRinse.getValue())
            ?: RinseOption.EXTRA_RINSE_OFF
        val rinseModesOptions = RinseOption.getAvailableRinseOptions(defaultExtraRinse)
        // The toggle is enabled only when the program is abortable, the first wet-mode component
        // found under either key reads as true, and the option is editable. Any one failing gives
        // false.
        val isEnabled = if (ProgramHelpers.isAbortable(viewMapper))
            AirQualityComposables.getBooleanValue(
                viewMapper.components3().findFirstComponent(OptionKey.WetMode,
                    OptionKey.EWX1943WetMode)
            ) && defaultExtraRinse.isEditable()
        else
            false
        // With no resources on viewMapper this is null, and the container below then falls back to
        // empty title and text strings.
        val resources = viewMapper.resources?.let {
            DefaultExtraRinseTabsResourceData(
                toggleButtonTitle = StringComposables.getString(it.getLocalizedStrings(), "Option_Care_ExtraRinseDefault"),
                toggleButtonText = StringComposables.getString(it.getLocalizedStrings(), "Option_Care_ExtraRinseDefault_Options_Desc"),
            )
        }
        DefaultExtraRinseContainer(
            defaultExtraRinseComponent = defaultExtraRinse,
            defaultExtraRinseTabsData = resources ?: DefaultExtraRinseTabsResourceData("", ""),
            isEnabled = isEnabled,
            rinseModesOptions = rinseModesOptions,
            selectedDefaultExtraRinse = selectedRinseMode
        )
    // Default state when the appliance reports no extra rinse option
    } ?: DefaultExtraRinseContainer(
        defaultExtraRinseComponent = null,
        defaultExtraRinseTabsData = DefaultExtraRinseTabsResourceData("", ""),
        isEnabled = false,
        rinseModesOptions = emptyList(),
        selectedDefaultExtraRinse = RinseOption.EXTRA_RINSE_OFF
    )
}

// getCapabilities returns viewMapper typed as the same mapper class, so the cast matches and this
// is viewMapper's status. isFavorite and isSelected both read it.
override fun getLocation(): MelroZaModel = (getCapabilities() as CareWasherDryerViewMapper).getStatus()

override fun getComponentsManager(): app.optimistic.ApplianceRepository = componentsManager

override fun getDisplayedFeatures(): List<ApplianceFeature> = ApplianceUtils.getAlerts(this)

// Computed from the component map that getProperties builds, not from the connection state.
override fun isOnline(): Boolean = OvenAssistantScreens.isOverNominalLoad(getProperties())

override fun isLocked(): Boolean = ApplianceUtils.isTemporarilyLocked(this)

// Folds all fifteen constructor values with the usual multiply-by-31 step, with 0 for a null
// calneTec or location. This matches equals, so equal instances hash alike.
override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + created.hashCode()
    result = 31 * result + (calneTec?.hashCode() ?: 0)
    result = 31 * result + connectionState.hashCode()
    result = 31 * result + isOwner.hashCode()
    result = 31 * result + careProductState.hashCode()
    result = 31 * result + previousApplianceState.hashCode()
    result = 31 * result + remoteControlState.hashCode()
    result = 31 * result + componentsManager.hashCode()
    result = 31 * result + viewMapper.hashCode()
    result = 31 * result + dorreVo.hashCode()
    result = 31 * result + previouslySelectedProgram.hashCode()
    result = 31 * result + (applianceLocation?.hashCode() ?: 0)
    return result
}

// Delegates to ApplianceUtils with this instance and the given location, and returns whatever
// model that helper builds.
override fun withSettings(location: ApplianceLocation): ApplianceModel = ApplianceUtils.withLocation(this, location)

override fun getLocationState(): ToggleViewContainerImpl = viewMapper.getLocationState()

override fun isOwned(): Boolean = ApplianceUtils.hasCyclePersonalization(this)

override fun isSupported(): Boolean = ApplianceUtils.hasSteamAccess(this)

// Asks componentsManager about the SaveAppFavorite key; isVisible makes the same kind of query for
// ShortcutProgramList.
override fun isRemote(): Boolean = componentsManager.isSupported(OptionKey.SaveAppFavorite)

override fun isReady(): Boolean = ApplianceUtils.isOptionEnabled(this)

override fun isFavorite(): Boolean = getLocation().getOperatingState().isLocked()

override fun getModelCode(): String = ApplianceUtils.getFirmwareVersion(this)

// True only for the TEMPORARY_LOCKED state; every other lock state gives false.
override fun isUpdating(): Boolean = getProgram() == LockState.TEMPORARY_LOCKED

override fun getConfig(): DefaultSoftPlusContainer = viewMapper.getDefaultSoftPlusContainer()

override fun isPremium(): Boolean = ApplianceUtils.hasAntiCreaseNoSteam(this)

// Lists every constructor value, including the collaborators, so the text relies on their own
// toString output.
override fun toString(): String =
    "WasherDryerAppliance(id=$id, name=$name, type=$type, created=$created, " +
        "calneTec=$calneTec, connectionState=$connectionState, isOwner=$isOwner, " +
        "careProductState=$careProductState, previousApplianceState=$previousApplianceState, " +
        "remoteControlState=$remoteControlState, componentsManager=$componentsManager, " +
        "viewMapper=$viewMapper, dorreVo=$dorreVo, previouslySelectedProgram=$previouslySelectedProgram, " +
        "applianceLocation=$applianceLocation)"

override fun getCapabilities(): ViewMapperScreen = viewMapper

override fun isSelected(): Boolean = getLocation().isNotReady()

override fun isVisible(): Boolean = componentsManager.isAvailable(OptionKey.ShortcutProgramList)

// Returns the stored previous state unchanged, while getStatus2 returns the current
// careProductState.
override fun getWarnings(): MelroZa = previousApplianceState

override fun getDorreVo(): DorreVo = dorreVo

// Uses a safe cast, so a viewMapper that is not a CleaningItemsSource, or a null result from it,
// yields an empty list instead of failing.
override fun getItems(): List<CleaningInstructions> = (getCapabilities() as? CleaningItemsSource)
    ?.getHowToCleanComponents()
    ?: emptyList()

// Equality compares every constructor value, including componentsManager, viewMapper and dorreVo,
// so two instances with equal data but different collaborators are not equal.
override fun equals(other: Any?): Boolean {
    // The same reference is equal at once, which skips the field-by-field checks.
    if (this === other) return true
    // A null or any other type is never equal. Because the class is final, only instances of this
    // exact class reach the field checks.
    if (other !is WasherDryerAppliance) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (created != other.created) return false
    if (calneTec != other.calneTec) return false
    if (connectionState != other.connectionState) return false
    if (isOwner != other.isOwner) return false
    if (careProductState != other.careProductState) return false
    if (previousApplianceState != other.previousApplianceState) return false
    if (remoteControlState != other.remoteControlState) return false
    if (componentsManager != other.componentsManager) return false
    if (viewMapper != other.viewMapper) return false
    if (dorreVo != other.dorreVo) return false
    if (previouslySelectedProgram != other.previouslySelectedProgram) return false
    if (applianceLocation != other.applianceLocation) return false

    return true
}
}
