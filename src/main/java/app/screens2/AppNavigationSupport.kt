package app.screens2

import app.reducer2.CacheKey

/** What a Firelog event is built from: the user's [email], whether Firelog is on, and the event type. */
data class FirelogBuilderArgs(
    val email: String,
    val enableFirelog: Boolean,
    val firelogEventType: Int,
) : CacheKey<FirelogEvent> {
    override fun create(): FirelogEvent = FirelogEvent(email, enableFirelog, firelogEventType)
}

/** A Firelog event of the user [email]: whether Firelog is on and the event's type. */
data class FirelogEvent(
    val email: String,
    val enableFirelog: Boolean,
    val eventType: Int,
)

/** The connection to the cloud as the landing screen reads it: what keeps the app from it (null while nothing does). */
data class HomeNetwork(val connectivity: services.ConnectivityStatus?)

/** The signed-in user: whether they use the app as a guest (null while that is not known). */
data class HomeUser(val isGuest: Boolean?)

/** The user's account: whether it is being loaded ([isSyncing]) and the key of the session it belongs to (the user's id). */
data class HomeAccount(val isSyncing: Boolean, val sessionKey: String?)

/** The app's session as signing out reads it: whether a user is signed in, and the settings the guest has approved. */
data class AppSessionState(private val interactive: Boolean, val settings: AppSessionSettings) {
    fun isInteractive(): Boolean = interactive
}

/** Whether the guest user has approved the privacy statement and terms ([privacy]). */
data class AppSessionSettings(val privacy: Boolean)

val app.wellbeing.reducer.State.appState: AppSessionState
    get() {
        val store = this as app.care.debugmenu.AppState
        return AppSessionState(store.coreState.authState.userIsAuthenticated, AppSessionSettings(store.privacyAndTermsApprovedByGuestUser))
    }

/** The title of the display brightness screen. */
val app.elneto.DisplayBrightnessContainer.title: String
    get() = titleText

/** The brightness level set now. */
val app.elneto.DisplayBrightnessContainer.level: app.elneto.BrightnessLevel?
    get() = value

/** The level's step on the brightness slider. */
fun app.elneto.BrightnessLevel.value(): Float = floatValue
