package app.setup2

/** The outcome of a cloud migration step, as the migration analytics report it ([MigrationAnalytics.migrationActionType]). */
enum class ApplianceFlag {
    MIGRATION_SUCCESS,
    NOT_AWS_CAPABLE,
    MIGRATION_ERROR,
}
