package app.storage

/**
 * The owner of the batch files that [FileCleanupTask] cleans up: what deletes them ([fileOps], a
 * Datadog FileMover), what logs a failed delete ([logger], a logging.LoggerHolder) and the set of
 * file groups (CacheFiles) still pending ([pendingTasks], a LinkedHashSet that the cleanup locks on).
 */
class ApplianceDisconnect(
    @JvmField val fileOps: Any?,
    @JvmField val logger: Any?,
    @JvmField val pendingTasks: Any? = LinkedHashSet<Any?>(),
)
