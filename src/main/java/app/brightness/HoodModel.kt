package app.brightness

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.codec.DefaultValues
import hood.entity.AutoLocalTimeOffset
import hood.entity.HoodProgram
import hoodmodel.ApplianceState
import kotlinx.datetime.LocalDateTime

/**
 * A cooker hood of the user's account with the state it reports: the appliance's identity and
 * connection, its product data and firmware, its fan, light, filters, timers and clock, and what
 * its capabilities say it supports. Built from a cloud entity and merged with metric updates
 * (hood.state.HoodStateMapper, which gives the order of the first values and the names of the
 * reported ones); the capability-derived values after them are set through [copy] by
 * app.recipe2.HoodApplianceManager when it warms its caches.
 */
data class HoodModel(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    /** Name of the picture the hood is shown with. */
    val imageName: String = "hood_placeholder",
    /** Codes of the alerts the hood reports (an alert without a code stays as an empty string). */
    val alerts: List<String> = emptyList(),
    val serialNumber: String = "",
    val productCode: String = "",
    val brand: String = "",
    val softwareVersion: String = "",
    val hardwareVersion: String = "",
    /** Remaining time of the running fan program, in the unit the hood reports. */
    val timeToEnd: Int = 0,
    val hoodCharcFilterTimer: Int = 0,
    /** Whether the hood is preparing its TVOC (auto-sense) sensor. */
    val tvocPrep: Boolean = false,
    val tvocFilterTime: Int = 0,
    val autosenseEnabled: Boolean = false,
    val autoSwitchOff: Boolean = false,
    val autosenseControl: Boolean = false,
    val greaseFilterTimer: Int = 0,
    val lightIntensity: Int = 0,
    val lightColorTemperature: Int = 0,
    val targetDuration: Int = 0,
    @JvmField val fanLevel: FanLevel = FanLevel.UNKNOWN,
    val localTimeOffset: Int = 0,
    /** Languages the hood can speak in, as the hood names them. */
    val languages: List<String> = emptyList(),
    /** The remaining time as text; null when the time to end is zero. */
    val timeToEndText: String? = null,
    /** Sound of the hood switched on or off; the ordinal is the value of its sound command. */
    val soundState: OnOffState = OnOffState.UNKNOWN,
    /** The time zone the hood's clock runs in (tz database name). */
    val timezoneDatabaseName: String = "",
    /** Whether the hood reports a drawer (product light) capability. */
    val hasProductLight: Boolean = false,
    /** Whether the odor (charcoal) filter is switched on. */
    val filterToggle: FilterToggle = FilterToggle.UNKNOWN,
    /** Fan levels the hood offers, each with its durations (capability "hoodFanLevel"). */
    val hoodFanLevels: List<HoodProgram> = emptyList(),
    /** The filters the hood supports; null until its capabilities are known. */
    val supportedHoodFlags: HoodFlags? = null,
    /** The filter reminder thresholds of the hood; null until its capabilities are known. */
    val supportedHoodLevels: HoodLevels? = null,
    val hoodSoundSettingsIsSupported: Boolean = false,
    val hoodSyncClockIsSupported: Boolean = false,
    /** The range of the hood's automatic local time offset (capability), when it has one. */
    val autoLocalTimeOffset: AutoLocalTimeOffset? = null,
    /** Tier of the odor (EvsaTec) filter the hood holds. */
    val evsaTecType: ProductTier = ProductTier.UNAVAILABLE,
    /** Whether the hood's capabilities list a drawer status. */
    val isDrawerClosed: Boolean = false,
    /** The state the hood reports ("applianceState"); UNKNOWN until it has reported one. */
    val state: ApplianceState = ApplianceState.UNKNOWN,
    /** How far the odor (charcoal) and grease filters are used up, as the hood indicates it. */
    val filterCharc: hoodmodel.FilterIndication = hoodmodel.FilterIndication.UNKNOWN,
    val filterGrease: hoodmodel.FilterIndication = hoodmodel.FilterIndication.UNKNOWN,
) : Appliance() {

    /** The appliance's id, under the name commands give it (a field for Java callers too). */
    @JvmField
    val applianceId: String = id

    fun getApplianceId(): String = applianceId

    val applianceType: ApplianceType get() = type

    /** The fan levels with their durations, as the fan timer screen reads them (a field for Java). */
    @JvmField
    val programs: List<HoodProgram> = hoodFanLevels

    /** The length of the running fan program: its target duration (a field for Java). */
    @JvmField
    val totalTime: Int = targetDuration

    /** What is left of the running fan program: its time to end (a field for Java). */
    @JvmField
    val duration: Int = timeToEnd

    /** The tier of the hood's odor filter, as the feed and filter screens name it. */
    val productTier: ProductTier get() = evsaTecType

    /** Whether the odor (EvsaTec) filter's initial setup is done: a tier has been chosen for it. */
    fun isInitialSetupDone(): Boolean = evsaTecType != ProductTier.UNAVAILABLE

    /** The time zone of the hood's clock; null when the hood has not reported one. */
    val timeZone: String? get() = timezoneDatabaseName.ifEmpty { null }

    /** The light switch as the remote screen reads it: on while the light reports an intensity. */
    val lightState: OnOffState
        get() = if (lightIntensity > 0) OnOffState.ON else OnOffState.OFF

    companion object {
        /** A hood that nothing is known of yet: the default of the filter screens' state. */
        @JvmField
        val UNKNOWN: HoodModel = HoodModel(
            id = "",
            name = "",
            type = ApplianceType.Hood,
            created = DefaultValues.DEFAULT_DATE_TIME,
            calneTec = null,
            connectionState = ConnectionState.NotSet,
        )
    }
}
