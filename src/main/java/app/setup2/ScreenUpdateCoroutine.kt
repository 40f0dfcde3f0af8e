/*
 * Decides what follows when a migration action arrives for an appliance being migrated during
 * setup. It first looks up the matching migrated appliance in the state. If the provisioning
 * data's expected and actual values match and its waiting time is later than the start time, it
 * connects through the cloud, records success, completes the migration and returns. Otherwise an
 * empty provisioning status records a missing OTA campaign and connects locally. Separately, once
 * the board-dependent time limit has passed, it records a timeout error and connects; while still
 * within the limit it emits nothing more.
 */
package app.setup2

import analytics.ApplianceRepository
import app.appliance29.AddAppliance
import provisioning.CloudActions
import app.errors2.MigrationTimeoutError
import app.errors2.MissingOtaCampaignError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import app.cloud.model.GeneralErrorAppliance
import app.wellbeing.reducer.Action2
import app.codec.TimeUtils
import app.setup2.migrated

internal class ScreenUpdateCoroutine(
  private val action: Action2,
  private val state: SetupState,
  private val connection: ConnectionRepository,
) {
  suspend fun invoke(collector: FlowCollector<Action2>) {
    // Actions other than ApplianceMigrationAction produce an empty flow.
    val migrationAction = action as? ApplianceMigrationAction ?: return

    val migratedAppliance = state.appliances.migrated.items.firstOrNull {
      it.identifier == migrationAction.identifier
    } ?: return

    // Keeps at most the first nine characters for the status record; shorter identifiers pass
    // through unchanged.
    val identifier = migratedAppliance.identifier.take(9)

    // A missing data object or field becomes the text "null" rather than a null value.
    val migrationType = migrationAction.provisioning.data?.migrationType.toString()
    val status = migrationAction.provisioning.data?.status.toString()

    // startTime is read in the device's default time zone and then compared below as epoch
    // seconds.
    val startEpochSeconds = migratedAppliance.startTime
      .toInstant(TimeZone.currentSystemDefault())
      .epochSeconds

    val data = migrationAction.provisioning.data
    val waitingTime = data?.waitingTime
    // Example: a start time of epoch 1000 with a waitingTime of 1000 fails this strict check, so
    // the success path is skipped.
    if (data != null && waitingTime != null && waitingTime > startEpochSeconds) {
      val expectedValue = data.expectedValue
      // A null or blank expected value never counts as a match, even when actualValue is blank
      // too.
      if (!expectedValue.isNullOrBlank() && expectedValue == data.actualValue) {
        connection.connectWithCloud(
          collector = collector,
          identifier = migrationAction.identifier,
          state = state,
        )
        ApplianceRepository.updateMigrationStatus(
          collector,
          migratedAppliance.cloudProvider,
          ApplianceFlag.MIGRATION_SUCCESS,
          identifier,
          migrationType,
          status,
        )
        ApplianceRepository.completeMigration(collector, state, migratedAppliance)
        connection.applianceWatcher.startWatching(migrationAction.identifier)
        return
      }
    }

    if (data?.status?.isEmpty() == true) {
      CloudActions.processAction(
        collector = collector,
        state = state,
        error = MissingOtaCampaignError(),
        clock = migratedAppliance,
      )
      ApplianceRepository.updateMigrationStatus(
        collector,
        migratedAppliance.cloudProvider,
        ApplianceFlag.NOT_AWS_CAPABLE,
        identifier,
        migrationType,
        status,
      )
      // No return follows, so the time-limit check below still runs and may connect again.
      connection.connect(
        collector = collector,
        identifier = migrationAction.identifier,
        fakeIdentifier = migratedAppliance.fakeIdentifier,
      )
    }

    val maxAwsVisibilityMinutes = if (migratedAppliance.boardType.isVisible()) 360 else 20

    // The limit is given in minutes, the elapsed time in seconds
    val isWithinGracePeriod =
      with(TimeUtils) { migratedAppliance.startTime.secondsUntil() } <= maxAwsVisibilityMinutes * 60
    // Example: a non-visible board gets 20 × 60 = 1200 seconds; up to that point this returns
    // without emitting anything further.
    if (isWithinGracePeriod) return

    collector.emit(AddAppliance(GeneralErrorAppliance(migratedAppliance.identifier)))
    CloudActions.processAction(
      collector = collector,
      state = state,
      error = MigrationTimeoutError(),
      clock = migratedAppliance,
    )
    ApplianceRepository.updateMigrationStatus(
      collector,
      migratedAppliance.cloudProvider,
      ApplianceFlag.MIGRATION_ERROR,
      identifier,
      migrationType,
      status,
    )
    connection.connect(
      collector = collector,
      identifier = migrationAction.identifier,
      fakeIdentifier = migratedAppliance.fakeIdentifier,
    )
  }
}
