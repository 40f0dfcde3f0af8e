package appstatus

/**
 * The statuses that a status page's button acts on (app.actions6.ActionDispatcher kind 21): a
 * required update, a refresh of the account, or a refresh of the home screen.
 */
enum class AppStatus {
    FORCE_UPDATE,
    REFRESH,
    HOME_REFRESH,
}
