package verification

import service.EventSink

/** The handler of a verification's result (app/callbacks/CallbackDispatcher kind 11). */
interface VerificationHandler {
    val session: VerificationSession
    val isEmbedded: Boolean
    val returnRoute: String

    fun events(): EventSink
}

/** The open verification session. */
interface VerificationSession {
    fun close()
}

/** How a verification ended. */
sealed class VerificationResult

data class Verified(val token: String) : VerificationResult()
data class Rejected(val reason: String?) : VerificationResult()
data class Pending(val reference: String?) : VerificationResult()
object Expired : VerificationResult()
data class Confirmed(val token: String) : VerificationResult()
