package schedule

/** Whether a delayed program is set by when it starts or by when it finishes. */
enum class SchedulerType {
    StartAt,
    FinishAt,
}
