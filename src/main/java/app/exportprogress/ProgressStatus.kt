package app.exportprogress

/**
 * Where the data export screen stands: no export asked for yet, one in progress, or one ready to
 * download.
 */
enum class ProgressStatus {
    BEFORE_EXPORT,
    IN_PROGRESS,
    READY
}
