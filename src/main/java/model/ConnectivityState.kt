package model

/** Whether the cloud reaches a robot cleaner (the map screen turns its actions off while it does not). */
enum class ConnectivityState {
    Available,
    Unavailable,
}
