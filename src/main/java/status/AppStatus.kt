package status

/**
 * Why the app shows a full-screen status page instead of its content (MapScreenHelpers.AppStatusContent):
 * an update is required, the services or the account services are unavailable, or the phone is
 * offline. ACCOUNT_SERVICES_UNAVAILABLE is the only one with a top bar and a way back.
 */
enum class AppStatus {
    FORCE_UPDATE,
    SERVICES_UNAVAILABLE,
    ACCOUNT_SERVICES_UNAVAILABLE,
    OFFLINE,
}
