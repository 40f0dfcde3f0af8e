package routines

/**
 * The routine list cards whose one-time acknowledgement [RoutineAcknowledgementCache] stores: the
 * action info card and the action reminder entry point. Each maps to its own storage key there.
 */
enum class AcknowledgementKey {
    ActionInfoCard,
    ActionReminderEntryPoint,
}
