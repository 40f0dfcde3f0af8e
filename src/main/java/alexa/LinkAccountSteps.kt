package alexa

import app.animation.LogLevel2
import app.connectivity2.TrackingDispatcher
import app.feed3.FeedAction
import repository.AlexaRepository

// The names that the link steps (LinkAccountHandler.kt, handleLinkAccount) give the store's Alexa
// actions. Where the store already has the action, the step's name points at it (one thing under two
// names): the link screen's link button (AlexaAction) opens the Alexa app, the redirect's
// code (SetLinkingInitiated, DeepLinkActivity) links the account, the link screen's unlink
// (UnlinkingStarted) unlinks it.

/** The link button's action: the Alexa app (or the browser's Login with Amazon) is opened to authorize. */
typealias OpenAlexaApp = AlexaAction

/** The redirect brought the authorization back (DeepLinkActivity stored its code): the account is linked. */
typealias LinkAccount = SetLinkingInitiated

/** The account's link is to be removed. */
typealias UnlinkAccount = UnlinkingStarted

/** The unlink call's answer: whether the account was unlinked. */
typealias UnlinkResult = UnlinkingDone

/** The link status read from the cloud: whether the account is linked. */
typealias LinkStatusLoaded = SetLinkingStatus

/** The link call succeeded. */
val LinkingSucceeded: LinkingCompleted
    get() = LinkingCompleted.instance

/** The link screen asks the cloud whether the account is linked (on showing). */
object CheckLinkStatus : FeedAction() {
    override fun toString(): String = "CheckLinkStatus"
}

/** The Alexa link configuration (app URL, Login with Amazon fallback, skill) is to be read from the cloud. */
object LoadLinkInfo : FeedAction() {
    override fun toString(): String = "LoadLinkInfo"
}

/** The link configuration as the cloud gave it. */
data class LinkInfoLoaded(val appUrl: String, val lwaFallbackUrl: String, val skillId: String) : FeedAction()

/** The link configuration could not be read. */
object LinkInfoFailed : FeedAction() {
    override fun toString(): String = "LinkInfoFailed"
}

/** The link call is under way (the store keeps it as the pending request). */
object LinkingStarted : FeedAction() {
    override fun toString(): String = "LinkingStarted"
}

/** An authorization that the Alexa app asked of this app (app-to-app) was granted. */
object AuthorizationReceived : FeedAction() {
    override fun toString(): String = "AuthorizationReceived"
}

/** An authorization that the Alexa app asked of this app was refused. */
object AuthorizationDenied : FeedAction() {
    override fun toString(): String = "AuthorizationDenied"
}

/** A one-off effect of the link steps for the screens. */
open class AlexaEffect : AlexaAlertState()

/** An error message to show. */
data class ShowError(val message: String) : AlexaEffect()

/** The end of a link: its message (null for none) and whether the account is linked. */
data class LinkingResult(val message: String?, val success: Boolean) : AlexaEffect()

/** A snackbar message and its style. */
data class ShowSnackbar(val message: String, val style: LogLevel2) : AlexaEffect()

/** What the link steps work with: the link calls and the analytics. */
class HandlerDeps(val repository: AlexaRepository, val analytics: TrackingDispatcher)
