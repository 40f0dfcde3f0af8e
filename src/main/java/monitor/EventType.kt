package monitor

/** The kind of a recorded user action. No caller names a kind yet, so none is listed. */
enum class EventType
