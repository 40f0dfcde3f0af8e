/*
 * Decides, for each fetched appliance, whether its load has finished, failed or still needs
 * polling. Connected appliances get a success report. Appliances that are disconnected past the
 * time cutoff, or in a type-specific error state, get a failure report. In both of those cases any
 * pending load timer for that appliance is cancelled first. Every other appliance with a flags
 * record gets a load timer from the shared timer service, scheduled once per key, so repeated
 * calls do not stack timers.
 */
package app.appliance.load

import app.animation2.ApplianceFlag
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.appliance.status.MelroZaEmitter
import app.analytics3.StatusReason
import app.capabilities2.WellbeingAc
import app.connectivity2.TimerService
import app.codec.DefaultValues
import app.core2.LoadAppliance
import app.setup2.AdvisorSearchResponse
import app.util.scheduleTimer
import wellbeing.ApplianceValueItem
import wellbeing.RvcStatus
import wellbeing.UpdateConnectionState
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingStateBase
import wellbeing.ConnectionState as WellbeingConnectionState
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

internal object ApplianceLoadHandler : KoinComponent {
    val applianceRepo by lazy {
        KoinJavaComponent.get<ApplianceFlag>(ApplianceFlag::class.java)
    }
    private val timerStore: TimerService by lazy {
        KoinJavaComponent.get<TimerService>(
            TimerService::class.java
        )
    }

    /**
     * True only when all three conditions hold: the timestamp is later than the default
     * placeholder value; it is earlier than the cutoff computed from the current instant and five
     * minutes through c, expressed in UTC; and the appliance reports Disconnected. A timestamp
     * left at the default therefore never counts as timed out.
     */
    fun isTimedOut(appliance: Appliance) : Boolean{
        return appliance.connectionTimestamp() > DefaultValues.DEFAULT_DATE_TIME &&
                appliance.connectionTimestamp() < Clock.System.now().c(5.minutes).toLocalDateTime(
                TimeZone.UTC)
                && appliance.connectionState() == ConnectionState.Disconnected
    }

    /**
     * Decide what to do for each appliance based on connection + timeout status
     */
    suspend fun processAppliances(
        scope: FlowCollector<Any>,
        fetchedAppliances: List<Appliance>?
    ) {
        // A null list does nothing. The flags record is looked up for every appliance but is used
        // only in the final branch.
        fetchedAppliances?.forEach { appliance ->
            val applianceFlags = applianceRepo.findById(appliance.id)
            if (appliance.connectionState() == ConnectionState.Connected) {
                val key = "LOAD_APPLIANCE_TIMER_ID_" + appliance.id
                if (timerStore.isScheduled(key)) timerStore.cancel(key)
                MelroZaEmitter.reportStatus(
                    scope,
                    appliance.id,
                    StatusReason.SUCCESS,
                    "",
                    appliance
                )
            } else if (isTimedOut(appliance) || when (appliance) {
                    is WellbeingDehumidifier -> appliance.state == UpdateConnectionState.Error
                    is ApplianceValueItem -> appliance.getStatus() == WellbeingConnectionState.Error
                    is WellbeingAc -> appliance.state == AdvisorSearchResponse.Error
                    is WellbeingStateBase -> appliance.getCommand() == RvcStatus.Error
                    else -> false
                }
            ) {
                // Timeout takes precedence, so an appliance that is both timed out and in an error
                // state is reported as TIMEOUT.
                val failureReason =
                    if (isTimedOut(appliance)) StatusReason.TIMEOUT  else StatusReason.FAILED
                val key = "LOAD_APPLIANCE_TIMER_ID_" + appliance.id
                if (timerStore.isScheduled(key)) timerStore.cancel(key)
                MelroZaEmitter.reportFailure(
                    scope,
                    appliance.id,
                    failureReason,
                )
            } else {
                // Without a flags record no timer is scheduled. The key is built from the record's
                // applianceId, and the isScheduled check keeps an existing timer from being
                // replaced.
                applianceFlags?.let {
                    if (!timerStore.isScheduled("LOAD_APPLIANCE_TIMER_ID_" + it.applianceId))
                        timerStore.scheduleTimer(
                            "LOAD_APPLIANCE_TIMER_ID_" + it.applianceId,
                            10,
                            LoadAppliance(it.applianceId),
                            29
                        )
                }
            }
        }
    }
}
