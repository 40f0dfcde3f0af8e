package app.sync

/** Where a routine is kept: the entries the routine gateway names (MIGRATED: on the routine service). */
enum class SyncStatus {
    MIGRATED,
}
