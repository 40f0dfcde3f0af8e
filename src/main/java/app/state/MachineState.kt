package app.state

/** The state of a laundry or dish machine. */
enum class MachineState {
    Unknown,
    Off,
    Idle,
    ReadyToStart,
    DelayedStart,
    Running,
    Paused,
    EndOfCycle,
    Alarm,
}
