package app.setup2

import app.cloud.model.MigrationType
import app.wellbeing.reducer.Action2

/**
 * Reports for the analytics where the migration of the appliance [applianceId] (product number
 * [pnc]) from the [migrationType] cloud stands ([status]), with the trace id and origin of the
 * step where there are any.
 */
data class ApplianceStateChange(
    val migrationType: MigrationType,
    val status: AwsMigrationStatus,
    val applianceId: String,
    val traceId: String,
    val origin: String,
    val pnc: String,
) : Action2
