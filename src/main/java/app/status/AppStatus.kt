package app.status

/**
 * Why a full-screen status page stands in for the app's content (app.ui10.AppStatusContent): an
 * update is required ([FORCE_UPDATE], or the refreshable [FORCE_UPDATE_ALT]), the services or the
 * account services are unavailable, the phone is [OFFLINE], or the content must be refreshed.
 */
enum class AppStatus {
    FORCE_UPDATE,
    SERVICE_UNAVAILABLE,
    ACCOUNT_SERVICE_UNAVAILABLE,
    OFFLINE,
    FORCE_UPDATE_ALT,
    REFRESH,
}
