package app.capability

/** Whether a robot cleaner can be used now: available, unavailable (offline), or restricted (remote control off). */
enum class Availability {
    Available,
    Unavailable,
    Restricted,
}
