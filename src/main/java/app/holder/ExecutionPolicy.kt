package app.holder

/**
 * How closely a sent appliance command is checked while its result is awaited (MetricsCollector):
 * [None] just waits for the expected state, [Paranoid] also logs what was expected and what has
 * been collected on every poll.
 */
enum class ExecutionPolicy {
    None,
    Paranoid,
}
