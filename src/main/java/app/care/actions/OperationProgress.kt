package app.care.actions

/**
 * Where a change that the care screen sends stands (care.SolroNixViewState.operationProgress and
 * operationProgressPai): opened (on its way), sent (confirmed) or failed.
 */
enum class OperationProgress {
    Opened,
    Sent,
    Failed,
}
