package app.ac.state

/** The state of an air conditioner as its screens show it. */
enum class PlatformState {
    Unknown,
    Ready,
    Error,
    Updating,
    Disconnected;

    fun isDisconnected(): Boolean = this == Disconnected
}
