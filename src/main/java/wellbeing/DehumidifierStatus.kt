package wellbeing

/** What a dehumidifier is doing, as its screens show it. */
enum class DehumidifierStatus {
    Unknown,
    Disconnected,
    Alarm,
    Off,
    Running,
}
