/*
 * Turns app events into side effects. `handle` matches the event's type, reads `AppState` or
 * stores reached through the `CountryFlowComponent`, and then does one or more of three things:
 * emits follow-up request objects into the given `FlowCollector`, updates appliance status through
 * `ApplianceRepository`, or rewrites persisted data such as log files, the appliance list cache
 * and pending enrollments. The object keeps no state of its own. Each private helper does a
 * synchronous load, filter and save cycle on a store owned by `comp`.
 */
package app.events2

import app.country.CountryFlowComponent
import text.StringUtils
import kotlin.time.DurationUnit
import model.NamedAppliance
import kotlinx.coroutines.flow.FlowCollector
import app.analytics3.ApplianceRepository
import app.analytics3.StatusReason
import app.analytics3.startupTaskRunner
import app.analytics3.updateStatus
import app.appliance.load.ApplianceLoadHandler
import app.appliance29.ApplianceRequest
import app.appliance29.ApplianceSyncRequest
import app.event.RefreshRequest
import app.event.ResetLogsRequest
import app.care.debugmenu.AppState
import app.connectivity.PendingEnrollmentList
import app.events.ApplianceListUpdate
import app.events.StartTrigger
import app.screens2.RobotScreens3 as RobotScreens
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.TimeZone
import app.transform.buildApplianceModels
import app.ui10.ClockUtil
import app.appliance.model.ConnectionState
import events.AbortEvent
import events.ApplianceListRefreshEvent
import events.ApplianceRemoval
import events.ApplianceListSyncEvent
import events.ApplianceLoadEvent
import app.events.AppEvent
import events.NotificationCheckEvent
import events.ProvisioningCheckEvent
import events.StartupEvent
import app.setup2.NotificationSyncTask
import java.io.File
import wifi.state.WifiStateRequest

object StartupEventHandler {
    suspend fun handle(
        collector: FlowCollector<Any?>,
        event: AppEvent,
        state: AppState,
        comp: CountryFlowComponent
    ) {
        // Only the first matching branch runs, and with no `else` branch any other event type is
        // ignored.
        when {
            // The startup runner gets the `APP_STARTUP` trigger, the event id and a value built
            // from the collector, so it can emit through the same flow.
            event is StartupEvent -> ApplianceRepository.startupTaskRunner.run(
                StartTrigger.APP_STARTUP, event.id, io.ktor.utils.io.jvm.javaio.a_2(collector, null, 1)
            )

            event is ProvisioningCheckEvent -> {
                // A refresh is requested only when the provisioning state has no active status.
                if (!RobotScreens.hasActiveStatus(state.provisioningState)) {
                    collector.emit(RefreshRequest)
                }
            }

            // Both requests are emitted before the local log files are deleted.
            event is ApplianceRemoval -> {
                collector.emit(ApplianceSyncRequest)
                collector.emit(ResetLogsRequest)
                deleteLogs(comp)
            }

            event is ApplianceLoadEvent -> {
                ApplianceLoadHandler.processAppliances(collector, event.appliances)
                // For each local appliance, one `ApplianceRequest` is emitted per loaded entry
                // with the same id that is `Connected`, so a duplicated id in `event.appliances`
                // gives more than one request.
                state.provisioningState.data.applianceData.localAppliances.forEach { la ->
                    val loaded = event.appliances.filter {
                        it.getId() == la.identifier && it.getConnectionState() == ConnectionState.Connected
                    }
                    loaded.forEach {
                        collector.emit(ApplianceRequest(la.identifier, la.fakeIdentifier, null))
                    }
                }
            }

            event is ApplianceListSyncEvent -> {
                val loaded = event.appliances
                val repo = ApplianceLoadHandler.applianceRepo.value
                // `firstOrNull` stops at the first unmatched cached appliance. If A and B are both
                // absent from `loaded`, only A is marked `APPLIANCE_MISSING_ON_HOME_SCREEN`.
                val missing = repo.currentState().appliances.firstOrNull { a ->
                    loaded.none {
                        it.getId() == a.applianceId ||
                            (it is NamedAppliance && StringUtils.equals(it.getAlias(), a.applianceId, true))
                    }
                }
                if (missing != null) {
                    ApplianceRepository.updateStatus(collector, missing.applianceId, StatusReason.APPLIANCE_MISSING_ON_HOME_SCREEN)
                }
                // The enrollment pruning runs on every sync, whether or not an appliance was
                // missing.
                filterRecentEnrollments(comp)
            }

            event is ApplianceListRefreshEvent -> {
                val cs = state.coreState
                val uiModels = cs.applianceState.buildApplianceModels(cs.configuration)
                val liveIds = uiModels.filter { it.enabled }.map { it.applianceId }
                val wifiEtAll = state.coreState.applianceState.appliances?.filter {
                    val type = it.getType()
                    type.isWifiType() || type.isHubType() || type.isRemoteType()
                }?.map { it.getId() }
                // For example, enabled ids [A, B] minus Wi-Fi/hub/remote ids [A] leaves {B}, so a
                // Wi-Fi state request is emitted. A null appliance list emits nothing.
                if (wifiEtAll != null && (liveIds - wifiEtAll.toSet()).isNotEmpty()) {
                    collector.emit(WifiStateRequest)
                }
            }

            event is NotificationCheckEvent -> {
                if (state.provisioningState.preferences.notificationSyncEnabled) {
                    collector.emit(NotificationSyncTask)
                }
            }

            event is AbortEvent -> {
                // The status is updated before the appliance is dropped from the cached list.
                ApplianceRepository.updateStatus(collector, event.applianceId, StatusReason.ABORTED)
                removeApplianceFromState(comp, event.applianceId)
            }
        }
    }

    private fun deleteLogs(comp: CountryFlowComponent) {
        val writer = comp.logWriter
        // The paths are built by plain concatenation, so `logDirectory` must end with a separator.
        // `File.delete` returns false instead of throwing when a file is absent, and the result is
        // ignored here.
        File("${writer.logDirectory}Logs1.log").delete()
        File("${writer.logDirectory}Logs2.log").delete()
    }

    private fun removeApplianceFromState(comp: CountryFlowComponent, applianceId: String) {
        val totpState = comp.applianceListCache
        val currentList = totpState.load().entries
        // When the cache has no entries, null is saved back as the update.
        val updatedList = currentList?.filter { it.applianceId != applianceId }
        totpState.save(ApplianceListUpdate(updatedList))
    }

    private fun filterRecentEnrollments(comp: CountryFlowComponent) {
        val store = comp.enrollmentStore
        val now = java.time.Clock.systemUTC().instant().toKotlinInstant()
        val list = store.load().enrollmentList

        // keeps only enrollments younger than 168 hours (7 days)
        val filtered = list?.filter { e ->
            val tt = ClockUtil.toInstant(e.timestamp, TimeZone.currentSystemDefault())
            // Converting the duration to hours truncates it, so 167.9 hours becomes 167 and the
            // entry is kept. A timestamp in the future gives a negative age and is also kept.
            now.minus(tt).toLong(DurationUnit.HOURS) < 168L
        }
        // A null enrollment list is saved back as null.
        store.save(PendingEnrollmentList(filtered))
    }
}
