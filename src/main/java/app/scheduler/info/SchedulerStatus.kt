package app.scheduler.info

/**
 * Where the care scheduler screen stands: its data still loading, ready for a choice, or a chosen
 * start time applied to the appliance (the info banner shows once it is ready or applied).
 */
enum class SchedulerStatus {
    LOADING,
    READY,
    APPLIED,
}
