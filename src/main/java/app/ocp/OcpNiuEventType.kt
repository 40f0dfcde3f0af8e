package app.ocp

/**
 * The state a provisioning call reports: its result once answered ([SUCCESS] or [ERROR]),
 * [RUNNING] while it is under way, and the outcome of joining the appliance to the home Wi-Fi.
 */
enum class OcpNiuEventType {
    SUCCESS,
    ERROR,
    RUNNING,
    CONNECTED_TO_WIFI,
    CONNECTED_TO_WIFI_ERROR,
}
