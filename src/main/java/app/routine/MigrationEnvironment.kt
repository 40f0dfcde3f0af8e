package app.routine

/**
 * The routine service environment the user is in: the earlier cloud service (OCP) or the one the
 * routines were migrated to (MIGRATED). Set by SetServerEnvironment.
 */
enum class MigrationEnvironment {
    OCP,
    MIGRATED,
}
