package monitor

/** Where a recorded error came from. Only the sources the app names are listed. */
enum class EventSource {
    SOURCE,
}
