package app.liveactivity

import app.alerts.ReportComponent
import app.alerts.Reported
import app.alerts.ReportedProperties
import app.api.Keys
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.connectivity2.ResourceStrings
import app.metrics.LiveActivityMetrics
import app.obvito.AlertInfo
import app.obvito.CycleProgress
import app.obvito.ObviToActivityState
import app.solronix.SolroNixEntity
import app.ui11.ApplianceFields
import appliance.state.MelroZa
import cycle.CycleSubPhase
import kotlinx.serialization.json.JsonElement
import L7.ApplianceData
import program.CyclePhase

/*
 * The parts of the live activity state mapper in the form it calls them.
 */

/** A live activity's metrics by their normalized keys. */
class NormalizedMetrics(val map: Map<String, JsonElement>)

/** [metrics] with every "-" of a key replaced by "/" (keys that become equal collapse to one entry). */
fun normalizeKeys(metrics: LiveActivityMetrics): NormalizedMetrics =
    NormalizedMetrics(
        metrics.metrics.entries
            .mapNotNull { (key, value) -> if (key is String && value is JsonElement) key.replace("-", "/") to value else null }
            .toMap()
    )

/** The reported state made of [components]. */
fun Reported(components: List<ReportComponent>): Reported = Reported(ArrayList(components))

/** The label of a reported component; null for anything else. */
fun Any?.label(): String? = (this as? ReportComponent)?.label()

/** The appliance type's code. */
fun ApplianceType.code(): String = code

/**
 * The appliance entity of a live activity update: its id in the standard form ([modelId]), its
 * product number (the state key's first part), its data and reported properties and its
 * connectivity.
 */
fun SolroNixEntity(
    connectivityState: String,
    modelId: String,
    stateKey: String,
    data: ApplianceData,
    reportedProperties: ReportedProperties,
): SolroNixEntity = SolroNixEntity(stateKey.substringBefore(':'), modelId, data, reportedProperties, connectivityState)

/** The time left of the cycle, from the appliance's properties. */
@Suppress("UNCHECKED_CAST")
fun ApplianceFields.getTimeToEnd(properties: Map<*, *>?): Int = getTimeToEnd((properties as? Map<String, Any>).orEmpty())

/** A cycle's progress: [remainingTime] of [totalTime] seconds left, in the appliance state [melroZa]. */
fun CycleProgress(remainingTime: Int, totalTime: Int, melroZa: MelroZa): CycleProgress = CycleProgress(remainingTime, totalTime, melroZa)

/** What a live activity shows of the appliance: its status text. */
class ActivityStatusText(val text: String)

/** The main line of a live activity. */
class ActivityPrimary(val statusText: ActivityStatusText)

/** How a live activity presents the appliance. */
class ActivityPresentation(val primary: ActivityPrimary)

/** The appliance's status as a live activity shows it (the text of its state; its key is the state's name). */
val ApplianceModel.presentation: ActivityPresentation
    get() = ActivityPresentation(ActivityPrimary(ActivityStatusText(ResourceStrings.translate(Keys.keyOf("LiveActivity_Status_" + status2.name)))))

/** The alerts a live activity shows: none are read from the appliance model (it carries none for live activities). */
val ApplianceModel.alerts: List<AlertInfo>
    get() = emptyList()

/**
 * The live activity's state, in the names the mapper gives its parts: the appliance's state, the
 * status text as the state's title, an error while there are alerts, and the time left with its
 * text and progress. The state key and whether a remote start is allowed are not kept.
 */
fun ObviToActivityState(
    liveActivityId: String,
    stateKey: String,
    applianceId: String,
    applianceType: ApplianceType,
    melroZa: MelroZa,
    statusText: String,
    remoteStartAllowed: Boolean,
    cyclePhase: CyclePhase,
    cycleSubPhase: CycleSubPhase,
    alerts: List<AlertInfo>,
    remainingTime: Int,
    remainingTimeF: String,
    totalTime: Int,
    cycleProgress: CycleProgress,
): ObviToActivityState = ObviToActivityState(
    liveActivityId,
    applianceId,
    null,
    applianceType,
    melroZa,
    statusText,
    alerts.isNotEmpty(),
    cyclePhase,
    cycleSubPhase,
    alerts,
    remainingTime,
    remainingTimeF,
    totalTime,
    cycleProgress,
)
