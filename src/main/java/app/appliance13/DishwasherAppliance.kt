/*
 * Adapts a dishwasher's state to several appliance interfaces by overriding their properties.
 * Constructor values such as the care, previous and remote control states and the components
 * repository are returned as they are. Most other properties are getters that call the view mapper
 * on every read, so each access reflects the mapper's current state and nothing is cached. The
 * water hardness and rinse aid containers are rebuilt on each read from options found in the
 * mapper's sections and components.
 */
package app.appliance13

import componentvalue.OptionKey
import app.appliance13.ApplianceModel2 as ApplianceModel
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.extensions.findOption
import app.extensions.findSwitchOption
import app.internal.MelroZaModel
import app.mapping.collectComponents
import app.mapping.isTemporarilyLocked
import app.optimistic.ApplianceRepository
import capability.ApplianceLocation
import options.ApplianceSelectOption
import app.elneto.WifiAlwaysOnContainer as Cavity
import app.elneto.DisplayBrightnessContainer
import app.elneto.HasCalneTec2 as HasCalneTec
import app.elneto.HasApplianceSettings2 as HasApplianceSettings
import app.elneto.ItemsProvider2 as ItemsProvider
import app.elneto.RinseAidLevelContainer
import app.elneto.StatusProvider2 as StatusProvider
import app.elneto.WaterHardness
import app.elneto.WaterHardnessContainer
import app.api.Keys
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.ui.UiActions
import app.viewmapper.ViewMapperScreen
import appliance.state.MelroZa as MelroZaState
import appliance.state.LockState
import care.dishwasher.view.CareDishwasherViewMapper

/**
 * As a data class, its equality and copies cover all thirteen constructor values, including the
 * repository and the view mapper.
 */
data class DishwasherAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    val careProductState: MelroZaState,
    val previousApplianceState: MelroZaState,
    val remoteControlState: LockState,
    val componentsManager: ApplianceRepository,
    val viewMapper: CareDishwasherViewMapper,
    val applianceLocation: ApplianceLocation?
) : Appliance(), ApplianceModel, HasCalneTec,
    StatusProvider, ItemsProvider, HasApplianceSettings {

    override val settings: Cavity? get() = viewMapper.createNetworkInterfaceSettings()
    override val waterHardness: WaterHardnessContainer
        get() {
            val allOptions = viewMapper.getSections()
            val waterHardnessOption = findOption(OptionKey.WaterHardness, allOptions)
            // Duplicate allowed values are removed before mapping, and names for which
            // WaterHardness.fromName gives null are dropped; a missing option yields an empty
            // list. For example, allowed values made of two equal names and one unmatched name
            // give a single entry.
            val waterHardnessValue = waterHardnessOption?.allowedValues.orEmpty()
                .distinct()
                .mapNotNull { value -> WaterHardness.fromName(value) }
                .toMutableList()
            val componentMap = viewMapper.components()
            val allComponents = collectComponents(viewMapper.resources, componentMap)
            // The sensor switch is looked up among the collected components, not among the
            // sections that supplied the hardness option.
            val sensorOption = findSwitchOption(OptionKey.WaterHardnessSensorEnable, allComponents)
            val waterHardness = WaterHardness.fromName(waterHardnessOption?.value)
            // The lock is reported only when the option exists and is selectable; a null option
            // makes the comparison with true fail, giving false.
            val temporarilyLocked = viewMapper.isTemporarilyLocked() && waterHardnessOption?.isSelectable == true
            // isAvailable is always true here, whether or not the hardness option was found.
            return WaterHardnessContainer(
                option = waterHardnessOption,
                sensorOption = sensorOption,
                value = waterHardness,
                values = waterHardnessValue,
                temporarilyLocked = temporarilyLocked,
                isAvailable = true,
                description = Keys.of("WaterHardness_WM_Description"),
                onInfoClick = UiActions(9)
            )
        }

    override val status: DisplayBrightnessContainer get() = viewMapper.createDisplayBrightnessSettings()
    override val schedule: ConnectionState get() = connectionState
    override val alertDialog: MelroZaModel get() = viewMapper.getStatus()
    override val placeholderName: String get() = "not relevant"
    override val components: ApplianceRepository get() = componentsManager
    override val careStatus: MelroZaState get() = careProductState
    override val items: List<Any?> get() = viewMapper.getMaintenanceActions()
    override val warnings: MelroZaState get() = previousApplianceState
    override val isActive: Boolean get() = true
    /**
     * Fetches the status from the mapper anew on each read, as the alert dialog and favorite flags
     * also do.
     */
    override val isSelected: Boolean get() = viewMapper.getStatus().isNotReady()
    /**
     * True only when the remote control state passed in, which program returns, equals
     * TEMPORARY_LOCKED.
     */
    override val isUpdating: Boolean get() = program == LockState.TEMPORARY_LOCKED
    override val isVisible: Boolean get() = componentsManager.isAvailable(OptionKey.ShortcutProgramList)
    override val isRemote: Boolean get() = componentsManager.isSupported(OptionKey.SaveAppFavorite)
    override val isFavorite: Boolean get() = viewMapper.getStatus().getOperatingState().isActive()
    override val capabilities: ViewMapperScreen get() = viewMapper

    override val program: LockState? get() = remoteControlState

    // The first section with the rinse aid id counts only if it is a select option.
    val rinseAidLevelSetting: RinseAidLevelContainer
        get() {
            val setting = viewMapper.sections
                .firstOrNull { section -> section.id == OptionKey.RinseAidLevel.key } as? ApplianceSelectOption
            // isChangeable is false while the mapper reports a temporary lock, when no select
            // option was found, or when that option is not enabled.
            return RinseAidLevelContainer(
                setting = setting,
                isChangeable = !viewMapper.isTemporarilyLocked() && setting?.isEnabled() == true
            )
        }
}
