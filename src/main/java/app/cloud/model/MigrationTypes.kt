/*
 * Picks MigrationType.AJ when isAlljyonProvisioning holds for the state, and AWS in every other
 * case.
 */
package app.cloud.model

import app.provisioning.checks.isAlljyonProvisioning
import app.setup2.ApplianceState

object MigrationTypes {

    fun resolveMigrationType(state: ApplianceState): MigrationType {
        return if (state.isAlljyonProvisioning()) {
            MigrationType.AJ
        } else {
            MigrationType.AWS
        }
    }
}
