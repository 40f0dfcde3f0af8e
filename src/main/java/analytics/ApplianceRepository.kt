package analytics

import app.cloud.model.CloudProvider
import app.cloud.model.MigratedAppliance
import app.appliance29.AddAppliance
import app.core2.DeleteProvisioningUpdatableAppliance
import app.setup2.ApplianceFlag
import app.setup2.MigrationAnalytics
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The store actions of a cloud migration: the migrated appliance kept among the updatable
 * appliances, the migration's analytics step, and its removal once the migration is over.
 */
object ApplianceRepository {

    /** Adds (or replaces) [migratedAppliance] among the setup's updatable appliances. */
    suspend fun addMigratedAppliance(
        collector: FlowCollector<Action2>,
        state: SetupState,
        migratedAppliance: MigratedAppliance,
    ) {
        collector.emit(AddAppliance(migratedAppliance))
    }

    /** Reports the migration's outcome [flag] for the appliance [pnc] as a migration analytics step. */
    suspend fun updateMigrationStatus(
        collector: FlowCollector<Action2>,
        cloudProvider: CloudProvider,
        flag: ApplianceFlag,
        pnc: String,
        migrationType: String,
        status: String,
    ) {
        collector.emit(MigrationAnalytics(cloudProvider, flag, pnc, migrationType, status, null))
    }

    /** The migration of [migratedAppliance] is over: it leaves the updatable appliances. */
    suspend fun completeMigration(
        collector: FlowCollector<Action2>,
        state: SetupState,
        migratedAppliance: MigratedAppliance,
    ) {
        collector.emit(DeleteProvisioningUpdatableAppliance(migratedAppliance.identifier))
    }
}
