package app.internal

import alertstate.AlertSeverity
import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.commands.ConnectionData
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.elneto.ToggleViewResourceDataImpl
import app.home2.ApplianceRoute
import app.home2.EcoFeedbackType
import app.state.ButtonSize
import app.ui10.StatusBody
import appliance.state.LockState
import capability.ApplianceCode
import commands.CommandType
import firmware.BoardInfo
import org.koin.core.component.KoinComponent
import pelnotro.PelnoTroScale
import viewdata.ApplianceCommand
import viewdata.EcoItem
import viewdata.EcoSection
import viewdata.FeedCard
import viewdata.InfoItem
import viewdata.Instruction
import viewdata.NoticeBanner
import viewdata.TimeItem
import viewdata.ValueOption
import alertstate.AcknowledgeStatus
import app.display.CommandType as InterstitialType

/**
 * The care model of an appliance in the shape whose texts and states are properties
 * (the shape app/dishwasher/CareDishwasherResources extends, beside [MelroZaModel]).
 * [stateSource] holds the alert resources and [statuses] the appliance's alerts.
 */
abstract class MelroZaModel2(
    val stateSource: ProgramBuilder,
    val statuses: List<AlertEntry>,
) : KoinComponent {

    abstract val applianceType: ApplianceType
    abstract val remoteControlState: LockState
    abstract val defaultError: StatusBody
    abstract val dateFormatter: ToggleViewResourceDataImpl
    abstract val programSettings: ApplianceCommand?
    abstract val programName: String
    abstract val programDoneSoundText: String
    abstract val noticeBanner: NoticeBanner?
    abstract val isDataAvailable: Boolean
    abstract val applianceName: String
    abstract val firmwareInfo: BoardInfo?
    abstract val componentData: CycleData
    abstract val dataSource: DisplayProvider
    abstract val titleText: String?
    abstract val bannerState: FeedCard
    abstract val actionButtonText: TextKey?
    abstract val statusInfo: InterstitialType
    abstract val operatingState: ConnectionData
    abstract val somethingWentWrongText: String
    abstract val errorBodyText: String

    abstract fun buildOptionControl(localValue: ApplianceCode, valueId: String, index: Int?): ValueOption
    abstract fun getOptionValueText(localValue: ApplianceCode): String
    abstract fun getComputedParameters(selectedProgramKey: String): List<TimeItem>
    abstract fun getFooterInfo(type: CommandType): ButtonSize
    abstract fun getFooterItem(router: ApplianceRoute): InfoItem
    abstract fun createInterstitial(): FeedCard?
    abstract fun getUnitLabel(category: String): String
    abstract fun getRouterNavigationText(router: ApplianceRoute): Instruction
    abstract fun getFooterText(type: CommandType): String

    /** The texts of the app's language. */
    val strings: LabelResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LabelResolver() }

    /** Formats the clock times of the card. */
    val timeFormatter: TimeFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeFormatter() }

    /** The text of [key]; an unknown key gives the resolver's fallback text. */
    fun resolveLabel(key: TextKey?): String = strings.getString(key)

    /** The first alert or fault wins; otherwise the first status; with none, an entry that is unknown in every field. */
    val primaryStatus: AlertEntry
        get() = statuses.minByOrNull { if (it.level != AlertSeverity.ALERT && it.level != AlertSeverity.FAULT) 1 else 0 }
            ?: AlertEntry(AlertSeverity.UNKNOWN, AcknowledgeStatus.UNKNOWN, AlarmType.UNKNOWN)

    /** Whether the steps of the primary status are shown even when it has none of its own. */
    open val showSteps: Boolean get() = false

    /** Whether the alert resources have steps (tips) for the primary status. */
    fun hasSteps(): Boolean = stateSource.supports(primaryStatus)

    /** The status title that replaces the status-based one: the offline title while disconnected. */
    open val statusText: String?
        get() = if (operatingState.connectionState == ConnectionState.Disconnected) resolveLabel(Keys.keyOf("Status_offline")) else null

    /** The status body that replaces the status-based one: the offline or unavailable body while disconnected. */
    open val statusDescription: String?
        get() = getUnavailableBody()?.let { body -> resolveLabel(body.firstOrNull() ?: Keys.keyOf("Status_Offline_Description")) }

    /** Null while connected; while disconnected the unavailable body, or no line when the appliance is only offline. */
    fun getUnavailableBody(): List<TextKey>? {
        if (operatingState.connectionState != ConnectionState.Disconnected) return null
        return if (componentData.isUnavailable()) listOf(Keys.keyOf("AirDimension_Unavailable_Body")) else emptyList()
    }

    /** [value], or a dash while the appliance is disconnected. */
    fun dashIfDisconnected(value: String): String =
        if (operatingState.connectionState == ConnectionState.Disconnected) "-" else value

    /** A time text with a dash for a missing one. */
    fun normalizeTime(text: String): String = text.trim().ifEmpty { "-" }

    /** The value of an option of the appliance: its [OptionValue.id], its value and whether it can be changed. */
    fun getOptionValue(key: Any, option: componentvalue.OptionKey): OptionValue =
        OptionValue(key.toString(), (key as? ApplianceCode)?.value ?: key.toString(), isDataAvailable && option != componentvalue.OptionKey.None)

    /** The feedback text of an eco score: the score's level picks the text of its kind. */
    fun getScaleFeedbackText(feedback: EcoFeedbackType, scale: PelnoTroScale?): String? {
        if (scale == null) return null
        val keys = when (feedback) {
            EcoFeedbackType.Water -> (0..7).map { "WaterUsage_Feedback_L$it" }
            EcoFeedbackType.Energy -> (0..7).map { "EnergyUsage_Feedback_L$it" }
            EcoFeedbackType.Eco -> listOf("SmartLeaf_L0") + (1..7).map { "Smartleaf_L$it" } + "SmartLeaf_Full"
            else -> return null
        }
        // The score indexes the key list; a score outside it gives no text.
        return keys.getOrNull(scale.score)?.let { resolveLabel(Keys.keyOf(it)) }
    }

    /** The eco section of a cycle whose water or energy score is missing: the eco score alone. */
    val smartLeafFeedback: TimeItem?
        get() = componentData.pelnoTro?.ecoScore?.let { eco ->
            EcoSection(
                resolveLabel(Keys.keyOf("Pelnotro_Description")),
                listOf(EcoItem(EcoFeedbackType.Eco, eco, resolveLabel(Keys.keyOf("Pelnotro_Header")), "ic_super_eco", getScaleFeedbackText(EcoFeedbackType.Eco, eco), true)),
            )
        }

    /** An option value: its id, its value and whether it can be changed. */
    data class OptionValue(val id: String, val value: String, val enabled: Boolean)
}
