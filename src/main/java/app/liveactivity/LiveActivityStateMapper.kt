/*
 * Turns a stored live-activity alert record into the display state of a live activity. The
 * companion's toNotificationModel parses the record's event name and metrics JSON into a
 * notification model. buildState flattens those metrics into reported components and wraps them in
 * an appliance entity. It then has the Koin-resolved SolroNixMapper build an appliance model, and
 * reads status, status text, cycle phases, alerts and remaining time back out of that model.
 * Metrics that fail to flatten do not stop the build: the reported components become null, total
 * time falls back to 0 and the connectivity state to an empty string.
 */
package app.liveactivity

import app.alerts.IntegerComponent
import app.alerts.Reported
import app.alerts.ReportComponent
import app.alerts.ReportedProperties
import app.alerts.StringComponent
import app.api.Keys
import app.appliance.model.ApplianceMapper
import app.appliance.model.ApplianceTypeResolver
import app.welvevia.notification.NotificationBuilders
import app.care2.SolroNixMapper
import app.solronix.SolroNixEntity
import app.obvito.ObviToActivityState
import app.obvito.CycleProgress
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.di3.LiveActivityTokenManager
import app.liveactivity.presentation
import app.metrics.LiveActivityMetrics
import app.misc.UnusedHolder
import app.screens2.ColorAndFormatUtils
import app.screens2.SettingsScreens3
import app.stepper.StepperLogger
import app.sync.ui.isDelayedStart
import app.sync.ui.isEndOfCycle
import app.sync.ui.isReadyOrIdle
import app.ui10.alertToQuestions
import app.ui10.flattenToQuestions
import app.ui10.normalizeKeys
import app.ui10.toQuestion
import L7.ApplianceData
import appliance.state.MelroZa
import app.ui11.ApplianceFields
import app.ui11.CycleComponentChecks as OvenAssistantScreens
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import prileno.data.entities.LiveActivityEvent
import prileno.data.entities.LiveActivityNotificationModel

class LiveActivityStateMapper(
    notificationBuilders: NotificationBuilders,
    private val stateRepository: FeatureToggleManager,
    private val timeSource: StepperLogger,
    unusedHolder: UnusedHolder,
    private val resourceProvider: LiveActivityTokenManager
) {
    companion object {
        /**
         * The event name is lowercased before the eventsByName lookup, and any name not found
         * there becomes LiveActivityEvent.Unknown instead of failing. The metrics text is decoded
         * here with no catch, so text that is not a JSON object throws to the caller.
         */
        fun toNotificationModel(account: AccountAlertState): LiveActivityNotificationModel {
            val liveActivityId = account.liveActivityId
            val stateKey = account.stateKey
            val applianceId = account.applianceId
            val applianceType = account.applianceType
            val timestamp = account.timestamp
            val eventName = account.eventName.lowercase()
            val event = LiveActivityEvent.eventsByName()[eventName] ?: LiveActivityEvent.Unknown
            val metricsJson = account.metricsJson
            val metricsObj = Json.decodeFromString(JsonObject.serializer(), metricsJson)
            val metrics = LiveActivityMetrics(metricsObj.toMap())

            return LiveActivityNotificationModel(
                liveActivityId = liveActivityId,
                stateKey = stateKey,
                applianceId = applianceId,
                applianceType = applianceType,
                timestamp = timestamp,
                event = event,
                metrics = metrics
            )
        }
    }

    /**
     * Resolves its SolroNixMapper and LabelResolver from Koin on every call. It throws
     * IllegalArgumentException when no appliance model can be built from the entity.
     */
    fun buildState(model: LiveActivityNotificationModel): ObviToActivityState {
        println("LiveActivity:: liveActivityNotificationModel $model")

        val applianceTypeEnum = ApplianceTypeResolver.resolve(model.applianceType)
        val carePreferences: SolroNixMapper = SettingsScreens3.getKoin().get()
        val approvedUserStateRepo: LabelResolver = SettingsScreens3.getKoin().get()

        val liveActivityId = model.liveActivityId
        val stateKey = model.stateKey
        val applianceId = model.applianceId
        val event = model.event
        val metrics = model.metrics

        // Either parsing failure yields a null Reported; the lookups below then take their
        // defaults instead of throwing.
        val alertStatuses = try {
            val normalizedMap = normalizeKeys(metrics).map

            val reportedComponents = mutableListOf<ReportComponent>().apply {
                for ((key, value) in normalizedMap) {
                    // The prefix is the text before the first slash: key "a/b/c" gives "a", and a
                    // key with no slash is its own prefix.
                    val prefix = key.split("/").firstOrNull() ?: ""

                    // A primitive yields at most one component, since a null result from
                    // toQuestion is dropped; arrays and objects may yield several.
                    val components = when (value) {
                        is JsonPrimitive -> listOfNotNull(toQuestion(key, prefix, value))
                        is JsonArray -> alertToQuestions(key, value)
                        is JsonObject -> flattenToQuestions(key, prefix, value)
                    }

                    addAll(components)
                }
            }
            Reported(reportedComponents)
        } catch (e: SerializationException) {
            println("LiveActivityStateFactory:: SerializationException $e")
            null
        } catch (e: IllegalArgumentException) {
            println("LiveActivityStateFactory:: IllegalArgumentException $e")
            null
        }

        // Only the first component labelled totalTime counts, and only if it is an
        // IntegerComponent; otherwise the total is 0.
        val totalTime = alertStatuses?.reportedComponents
            ?.firstOrNull { it.label() == "totalTime" }
            ?.let { it as? IntegerComponent }?.value ?: 0

        // Same lookup for connectivityState, falling back to an empty string when it is absent or
        // not a StringComponent.
        val connectedState2 = alertStatuses?.reportedComponents
            ?.firstOrNull { it.label() == "connectivityState" }
            ?.let { it as? StringComponent }?.value ?: ""

        val applianceData = ApplianceData(applianceId, applianceTypeEnum.code())
        val reportedProperties = ReportedProperties(alertStatuses)

        // The colon count picks the id format: "a:b:c" has two colons and uses Alternate, while
        // "a:b" or "a:b:c:d" uses Standard.
        val colonCount = stateKey.count { it == ':' }
        val mapping = if (colonCount == 2) {
            ApplianceMapper.Alternate
        } else {
            ApplianceMapper.Standard
        }
        val formattedId = mapping.formatId(stateKey)

        val applianceEntity = SolroNixEntity(
            connectivityState = connectedState2,
            modelId = formattedId,
            stateKey = stateKey,
            data = applianceData,
            reportedProperties = reportedProperties,
        )

        // A null model aborts the whole build with an exception, so no partial state is returned.
        val applianceModel = carePreferences.createAppliance(applianceEntity, null, false)
            ?: throw IllegalArgumentException("Invalid state type")
        val melroZa = applianceModel.getStatus2()

        // For End, the text reflects how the cycle finished: ready, idle or offline reads as
        // program stopped, and delayed start reads as scheduled. Any other end status, and every
        // other event, uses the model's own primary status text.
        val statusText = when (event) {
            LiveActivityEvent.End -> {
                val endStatus = applianceModel.getStatus2()
                when {
                    endStatus.isReadyOrIdle() || endStatus == MelroZa.Offline -> {
                        ResourceStrings.translate(Keys.keyOf("LiveActivity_Status_ProgramStopped"))
                    }
                    endStatus.isDelayedStart() -> {
                        ResourceStrings.translate(Keys.keyOf("LiveActivity_Status_WashingScheduled"))
                    }
                    else -> {
                        applianceModel.presentation.primary.statusText.text
                    }
                }
            }
            else -> applianceModel.presentation.primary.statusText.text
        }

        val cyclePhase = OvenAssistantScreens.parseCyclePhase(applianceModel.properties)
        val cycleSubPhase = OvenAssistantScreens.parseCycleSubPhase(applianceModel.properties)
        val alerts = applianceModel.alerts

        // At end of cycle the remaining time is forced to 0, whatever the appliance properties
        // report.
        val timeToEnd = if (melroZa.isEndOfCycle()) {
            0
        } else {
            ApplianceFields.getTimeToEnd(applianceModel.properties)
        }

        // The remaining time is formatted with the appliance's location.
        val remainingFormatted = ColorAndFormatUtils.formatElapsedTime(applianceModel.location, timeToEnd)

        val cycleProgress = CycleProgress(
            remainingTime = timeToEnd,
            totalTime = totalTime,
            melroZa = melroZa
        )

        val remoteStartAllowed = applianceModel.isSelected()

        return ObviToActivityState(
            liveActivityId = liveActivityId,
            stateKey = stateKey,
            applianceId = applianceId,
            applianceType = applianceTypeEnum,
            melroZa = melroZa,
            statusText = statusText,
            remoteStartAllowed = remoteStartAllowed,
            cyclePhase = cyclePhase,
            cycleSubPhase = cycleSubPhase,
            alerts = alerts,
            remainingTime = timeToEnd,
            remainingTimeF = remainingFormatted,
            totalTime = totalTime,
            cycleProgress = cycleProgress
        )
    }
}
