package session

import results.ResultList

/** What a session reports to its handler (app/callbacks/CallbackDispatcher kind 7). */
sealed class SessionEvent

data class SessionFailed(val message: String?) : SessionEvent()
data class SessionWarning(val message: String?) : SessionEvent()
data class SessionResultReady(val result: Any?) : SessionEvent()
object SessionCancelled : SessionEvent()
data class SessionItemsLoaded(val items: List<*>) : SessionEvent()
object SessionRetry : SessionEvent()
object SessionOpened : SessionEvent()
object SessionClosed : SessionEvent()
data class SessionError(val message: String?) : SessionEvent()
object SessionCompleted : SessionEvent()

/** The screen events the session handler sends for them. */
object HandleFailure
object HandleCancel
object HandleRetry
object HandleOpen
object HandleClose
object HandleError
object HandleCompletion
data class ShowResult(val result: Any?)
data class ShowItems(val items: ResultList)
