/*
 * Setup step bundling a cloud provider, an ApplianceFlag, pnc, current and expected versions, and
 * a nullable model.
 */
package app.setup2

import app.appliance23.ApplianceModel2
import app.cloud.model.CloudProvider

data class MigrationAnalytics(
    val migrationType: CloudProvider,
    val migrationActionType: ApplianceFlag,
    val pnc: String,
    val currentVersion: String,
    val expectedVersion: String,
    val modelType: ApplianceModel2?

) : SetupStep()
