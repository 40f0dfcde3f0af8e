package app.appliance.model2

/**
 * Which Wi-Fi network an appliance being set up joins: none chosen yet, one the phone has saved,
 * or a new one the user enters.
 */
enum class NetworkType {
    NONE,
    SAVED_NETWORK,
    NEW_NETWORK,
}
