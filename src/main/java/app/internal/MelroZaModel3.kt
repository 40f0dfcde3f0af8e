package app.internal

import app.alerts.AlarmType
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.care.WDComponentData
import app.commands.ConnectionData
import app.connectivity2.LabelResolver
import app.device.DescribedLabel
import app.display.DisplayItem2
import app.display.InfoItem
import app.format.formatElapsedTimeString
import app.format.formatEndTime
import appliance.state.MelroZa
import componentvalue.OptionKey
import org.koin.core.component.KoinComponent

/**
 * The care model of a washer or dryer in the shape whose texts are functions and properties of
 * their own (the shape app/care/CareWasherDryerResources.kt extends, beside
 * [MelroZaModel] and [MelroZaModel2]). alertsResources holds the alert texts of the kind and
 * alerts the appliance's reported alerts.
 */
abstract class MelroZaModel3(
    alertsResources: AlertsResources,
    alerts: List<DescribedLabel>,
) : KoinComponent {

    private val alertTexts: AlertsResources = alertsResources
    private val reportedAlerts: List<DescribedLabel> = alerts

    abstract val operatingState: ConnectionData
    abstract val componentData: CycleData

    abstract fun isDataAvailable(): Boolean

    /** The texts of the app's language. */
    val formatter: LabelResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LabelResolver() }

    /** The texts the interstitials are built with. */
    val textResources: LabelResolver get() = formatter

    /** The text of [key]; a null key gives an empty text. */
    fun resolveLabel(key: TextKey?): String = if (key == null) "" else formatter.getString(key)

    /** The first reported alert and its alarm; with none, the unknown alarm. */
    fun getStatusSource(): AlertSource {
        val alert = reportedAlerts.firstOrNull()
        return AlertSource(AlarmType.from(alert?.value), alert)
    }

    /** Whether the alert texts have steps or tips for the status's alarm. */
    fun hasInterstitialSteps(): Boolean = alertTexts.hasSteps(getStatusSource().code)

    /** [value], or a dash while the appliance is disconnected. */
    fun dashIfDisconnected(value: String): String =
        if (operatingState.connectionState == ConnectionState.Disconnected) "-" else value

    /** [value], or a dash while the appliance's data is unavailable. */
    fun orDashIfUnavailable(value: String): String = if (componentData.isUnavailable()) "-" else value

    /** The status title that replaces the status-based one: the offline title while disconnected. */
    fun getStatusLabelOverride(): String? =
        if (operatingState.connectionState == ConnectionState.Disconnected) resolveLabel(Keys.keyOf("Status_offline")) else null

    /** The status text that replaces the status-based one: the offline text while disconnected. */
    fun getStatusTextOverride(): String? =
        if (operatingState.connectionState == ConnectionState.Disconnected) resolveLabel(Keys.keyOf("Status_Offline_Description")) else null

    /** The status lines that replace the status-based ones: none while disconnected. */
    fun statusKeysOverride(): List<TextKey?>? =
        if (operatingState.connectionState == ConnectionState.Disconnected) emptyList() else null

    /** The text of a delayed start: when the cycle starts, and when it ends (its remaining time after the delay). */
    fun startsLaterText(): String {
        val delay = componentData.delayWindow().startTime
        return formatter.format(
            Keys.keyOf("Status_StartsLater_Body"),
            formatElapsedTimeString(delay),
            formatEndTime(componentData.programDuration() + delay),
        )
    }

    /**
     * The title or description key of the cycle's phase; null when the phase is not known (the
     * caller then shows its generic text).
     */
    fun phaseText(kind: TitleKind): TextKey? {
        val phase = componentData.cyclePhase
        if (phase == program.CyclePhase.UNAVAILABLE) return null
        return when (kind) {
            TitleKind.title -> Keys.keyOf("Phase_" + phase.key + "_Title")
            TitleKind.description -> Keys.keyOf("Phase_" + phase.key + "_Description")
        }
    }

    private val careScoreFeedbackKeys = listOf(
        Keys.of("Care_Score_Feedback_None"),
        Keys.of("Care_Score_Feedback_L1"),
        Keys.of("Care_Score_Feedback_L3"),
    )

    /** The care score row: the score with its feedback once the cycle has finished; null without a score. */
    fun getCareIndexFeedback(): DisplayItem2? {
        val score = (componentData as? WDComponentData)?.careScore ?: return null
        val cycleFinished = operatingState.status != MelroZa.Idle && operatingState.isConnected()
        val feedback = if (cycleFinished) careScoreFeedbackKeys.getOrNull(score) else Keys.of("Care_Score_Feedback_None")
        return InfoItem(
            type = CycleData2.CARE_SCORE.name,
            title = resolveLabel(Keys.keyOf("CareIndex_Title")),
            value = score.toString(),
            additionalText = resolveLabel(feedback),
        )
    }

    /** The eco meter row: the eco score and its description; null without an eco score. */
    fun getPelnoTroItem(): DisplayItem2? {
        val scale = componentData.pelnoTro()?.ecoScore ?: return null
        return InfoItem(
            type = CycleData2.ECO_METER.name,
            title = resolveLabel(Keys.keyOf("SmartLeaves_Header")),
            value = scale.score.toString(),
            additionalText = resolveLabel(scale.scoreDescription),
        )
    }

    /** Converts the reported load weights. */
    fun getLoadCalculator(): LoadCalculator = LoadCalculator

    /** A reported value of a program parameter as its row shows it: its id, its label and whether it is off. */
    fun resolveParameter(value: CharSequence, option: OptionKey): ParameterDisplay {
        val id = value.toString()
        val label = formatter.getString(Keys.keyOf(id)).ifEmpty { id }
        return ParameterDisplay(id, label, id in OFF_VALUES || option == OptionKey.None && id.isEmpty())
    }

    /** The detail rows of an info row; none beyond the row itself. */
    open fun computedParameterDetails(parameterId: String?, selectedComputedParameterId: String): List<DisplayItem2> = emptyList()

    /** The reported load weights: grams to kilograms. */
    object LoadCalculator {
        /** [grams] in kilograms (65535 g, the value of a load not set, gives 65). */
        fun loadFor(grams: Int): Double = grams / 1000.0
    }

    /** A program parameter's value as its row shows it. */
    data class ParameterDisplay(val id: String, val label: String, val isOff: Boolean)

    private companion object {
        /** The reported values of a switched-off setting. */
        val OFF_VALUES = setOf("OFF", "DISABLED", "0")
    }
}
