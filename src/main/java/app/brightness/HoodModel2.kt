package app.brightness

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.codec.DefaultValues
import hood.entity.AutoLocalTimeOffset
import hood.entity.HoodProgram
import hoodmodel.ApplianceMode
import hoodmodel.ApplianceState
import hoodmodel.ConnectivityQuality
import hoodmodel.DrawerStatus
import hoodmodel.FeatureAvailability
import hoodmodel.FilterIndication
import hoodmodel.FilterIndications
import hoodmodel.HumanCentricLightEventState
import hoodmodel.LightSlot
import hoodmodel.LocalTimeAutomaticMode
import hoodmodel.OtaState
import hoodmodel.RemoteControl
import hoodmodel.SoundVolume
import kotlinx.datetime.LocalDateTime

/**
 * A cooker hood in the shape hood.state.HoodStateMapper builds and merges it (its positional
 * constructor call gives the order, its copy the names): the hood's identity and connection, its
 * product data and firmware, the reported states of its fans, lights, filters, timers and clock,
 * its weekly light plan, and what its capabilities offer. [model] is the hood's model as the
 * cloud names it (or the default time where it names none).
 */
data class HoodModel2(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    val model: Comparable<*>,
    override val calneTec: CalneTec?,
    val connection: ConnectionState,
    override val isOwner: Boolean = false,
    val imageName: String = "hood_placeholder",
    val alerts: List<String> = emptyList(),
    val serialNumber: String = "",
    val productCode: String = "",
    val brand: String = "",
    val softwareVersion: String = "",
    val hardwareVersion: String = "",
    val linkQuality: ConnectivityQuality = ConnectivityQuality.UNKNOWN,
    val usage: ApplianceState = ApplianceState.UNKNOWN,
    val remote: RemoteControl = RemoteControl.UNKNOWN,
    val filterGrease: FilterIndication = FilterIndication.UNKNOWN,
    val timeToEnd: Int = 0,
    val hoodCharcFilterTimer: Int = 0,
    val tvocPrep: Boolean = false,
    val tvocFilterTime: Int = 0,
    val autosenseEnabled: Boolean = false,
    val autoSwitchOff: Boolean = false,
    val filterCharc: FilterIndication = FilterIndication.UNKNOWN,
    val filterTvoc: FilterIndication = FilterIndication.UNKNOWN,
    val autosenseControl: Boolean = false,
    val greaseFilterTimer: Int = 0,
    val lightIntensity: Int = 0,
    val lightColorTemperature: Int = 0,
    val targetDuration: Int = 0,
    val humanCentric: HumanCentricLightEventState = HumanCentricLightEventState.UNKNOWN,
    val fanLevel: FanLevel = FanLevel.UNKNOWN,
    val applianceMode: ApplianceMode = ApplianceMode.UNKNOWN,
    val localTimeOffset: Int = 0,
    val localTimeAutomatic: LocalTimeAutomaticMode = LocalTimeAutomaticMode.UNKNOWN,
    val languages: List<String> = emptyList(),
    val timeToEndText: String? = null,
    /** The filter indications the hood's capabilities offer; null until they are read. */
    val availableSettings: FilterIndications? = null,
    /** The fan programs the hood's capabilities offer; null until they are read. */
    val hoodPrograms: List<HoodProgram>? = null,
    /** Whether the hood has a drawer with a product light (its capabilities name a drawer status). */
    val hasProductLight: Boolean = false,
    val soundVolume: SoundVolume = SoundVolume(0),
    val lightSlots: List<LightSlot> = emptyList(),
    val timezoneDatabaseName: String = "",
    val autoLocalTimeOffset: Int = 0,
    /** Whether the hood's clock can be synchronised from the app. */
    val hoodSyncClockIsSupported: Boolean = false,
    val drawerStatus: DrawerStatus = DrawerStatus.NONE,
    /** The automatic local time offset setting of the hood, where its capabilities give one. */
    val autoLocalTimeOffsetSetting: AutoLocalTimeOffset? = null,
    val otaState: OtaState = OtaState.UNKNOWN,
    val filterToggle: FilterToggle = FilterToggle.UNKNOWN,
    val featureAvailability: FeatureAvailability = FeatureAvailability.UNAVAILABLE,
    /** Whether the hood's drawer is closed. */
    val isDrawerClosed: Boolean = false,
) : Appliance() {
    override val created: LocalDateTime
        get() = model as? LocalDateTime ?: DefaultValues.DEFAULT_DATE_TIME

    override val connectionState: ConnectionState
        get() = connection

    override fun applianceState(): Any? = usage
}
