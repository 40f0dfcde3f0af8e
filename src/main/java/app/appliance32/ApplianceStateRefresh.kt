/*
 * Refreshes an appliance's cleaning history from its data source and emits the resulting commands
 * to a flow collector. The invoke method finds the appliance and fetches its cleaning sessions. It
 * keeps the sessions that have a size and a start time and folds them into an Identifier holding
 * the total area, the total minutes and one record per session. The first session in the response
 * with a start time then decides, per appliance type, whether a follow-up request is emitted and
 * how the selected flag and the value change. Once sessions are fetched, the emissions end with
 * EmptyCommand, followed by either a screenshot effect or an appliance update.
 */
package app.appliance32

import app.care.debugmenu.AppState
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningStatus
import cleaning.Gravity2
import cleaning.MopLevel
import app.core2.UpdateApplianceFromModel
import app.ui11.FeedRouter
import caldatia.applianceMapper
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2
import sessions.AltaRoRequest
import wellbeing.Identifier
import wellbeing.WellbeingRvcMidasHistoryCleaning
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.appliance32.EmptyCommand.INSTANCE as EmptyCommand

/**
 * Each instance is built for one action and invoked with a collector; it emits nothing when the
 * appliance is not found or its type has no session source.
 */
class ApplianceStateRefresh(
    private val action: Action2,
    private val state: AppState,
    private val repository: WellbeingRvcMiddleware
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        // This cast throws ClassCastException if the action is not an ApplianceItemCommand.
        val command = action as ApplianceItemCommand
        val applianceWrapper = repository.findWellbeingRvc(state, command.applianceId) as? ApplianceWrapper ?: return
        val dataSource = repository.dataSource
        // Cleaning sessions are only fetched for these appliance type ordinals
        val response = when (applianceWrapper.type.ordinal) {
            16, 17 -> dataSource.getCleaningSessionsMidas(command.applianceId)
            15 -> dataSource.getCleaningSessionsGordias(command.applianceId)
            else -> return
        }
        val sessions = response.data
        // If the response data is null, this is null, so the area becomes 0.0, the duration null
        // and the cleanings an empty list.
        val validSessions = sessions?.filter { it?.cleanSize != null && it.startTime != null }

        val cleaningSquareMeters = validSessions?.sumOf { it?.cleanSize ?: 0.0 } ?: 0.0

        val cleaningDuration = validSessions?.let { list ->
            var minutes = 0L
            for (session in list) {
                val startTime = FeedRouter.parseInstant(session?.startTime)
                val duration = FeedRouter.parseInstant(session?.endTime).durationFrom(startTime)
                // Whole minutes are summed per session after truncation, and an infinite duration
                // adds nothing; sessions of 30m59s and 10m give 40 minutes.
                minutes += if (duration.isInfinite()) 0L else duration.toLong(DurationUnit.MINUTES)
            }
            minutes.toDuration(DurationUnit.MINUTES)
        }

        val cleanings = validSessions?.map { session ->
            val startTime = FeedRouter.parseInstant(session?.startTime)
            val endTime = FeedRouter.parseInstant(session?.endTime)
            WellbeingRvcMidasHistoryCleaning(
                session?.id ?: "",
                startTime,
                endTime,
                session?.cleanSize ?: 0.0,
                endTime.durationFrom(startTime),
                session?.pitstopCount ?: 0,
                session?.moppingMode ?: MopLevel.NotSet,
                session?.cleaningMode ?: Gravity2.NotSet,
                session?.vacuumMode ?: Alignment.NotSet,
                session?.mopInstalled ?: false
            )
        } ?: emptyList()

        val identifier = Identifier(cleaningSquareMeters, cleaningDuration, cleanings)

        // This is taken from the unfiltered list, so the session may have no clean size.
        val lastSession = sessions?.firstOrNull { it?.startTime != null }

        var selected = applianceWrapper.selected
        var value = applianceWrapper.value

        when (applianceWrapper.type) {
            WellbeingType.WellbeingGordias, WellbeingType.WellbeingCybele -> {
                if (lastSession != null) {
                    val startTime = lastSession.startTime
                    value = startTime
                    // A session that has started but not ended is still running
                    if (startTime != null && lastSession.endTime == null) {
                        collector.emit(AltaRoRequest(command.applianceId, lastSession.id, true))
                    }
                }
            }
            WellbeingType.WellbeingMidas -> {
                // The selected flag turns true only when the started session also has an id.
                if (lastSession != null && lastSession.status == CleaningStatus.Started) {
                    value = lastSession.startTime
                    val sessionId = lastSession.id
                    if (sessionId != null) {
                        selected = true
                        collector.emit(MidasHistoryRequest(applianceWrapper.wrapperId, sessionId))
                    }
                }
            }
            else -> Unit
        }

        // This is emitted after any follow-up request and before the final effect or update.
        collector.emit(EmptyCommand)

        // A null forced flag takes the update branch.
        if (command.forced == true) {
            collector.emit(ServicePromotionScreenshotEffect(command.applianceId, identifier, lastSession))
        } else {
            // Only history, selected, lastSession and value are replaced in the mapped state; all
            // other fields keep their current values through the copy.
            collector.emit(
                UpdateApplianceFromModel(
                    applianceWrapper.applianceMapper(
                        rvcState = {
                            it.copy(
                                history = identifier,
                                selected = selected,
                                lastSession = lastSession,
                                value = value
                            )
                        }
                    )
                )
            )
        }
    }
}
