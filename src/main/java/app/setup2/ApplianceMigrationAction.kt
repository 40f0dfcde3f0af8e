package app.setup2

/**
 * The cloud's answer about the migration of the appliance [identifier]: the provisioning status it
 * reports for it.
 */
data class ApplianceMigrationAction(
    val identifier: String,
    val provisioning: MigrationProvisioning,
) : ConnectionAction

/** The provisioning status of a migrating appliance; [data] is absent until the cloud reports one. */
data class MigrationProvisioning(val data: MigrationStatusData? = null)

/**
 * One migration status report: the [migrationType] and [status] the cloud names, the [waitingTime]
 * (epoch seconds) it was reported at, and the [expectedValue] the appliance must reach, with the
 * [actualValue] it has.
 */
data class MigrationStatusData(
    val migrationType: String? = null,
    val status: String? = null,
    val waitingTime: Long? = null,
    val expectedValue: String? = null,
    val actualValue: String? = null,
)
