package action.dispatch

import app.errors2.ErrorInfo
import app.niu.OcpResponse
import app.ocp.CallType
import app.provisioning.net.DeltaError
import app.result2.ProvisioningLogState
import app.setup2.ApplianceState
import app.setup2.ErrorResult
import app.setup2.OcpNiuRequestEvent

// What ActionDispatcher reads of a provisioning call's outcome and of the setup errors, under the
// names it gives them (the tree's OcpNiuRequestEvent and DeltaError hold the
// same under other names).

/** The call that the event reports on. */
val OcpNiuRequestEvent.request: CallType
    get() = callType

/** The appliance's answer where the call failed: one of the app.niu error answers, or null. */
val OcpNiuRequestEvent.error: OcpResponse?
    get() = body

/** The details that the request was logged with. */
val OcpNiuRequestEvent.description: String?
    get() = requestData

/** The error's name, as its report gives it. */
val DeltaError.message: String
    get() = errorName

/** Where the error came from: its cause, where known. */
val DeltaError.origin: String?
    get() = cause

fun DeltaError.getErrorDetails(): String? = errorDetails

fun DeltaError.errorCode(): String = errorCode

/** The error as the setup flow's [ErrorInfo], so that an [ErrorResult] can carry it. */
fun DeltaError.asErrorInfo(): ErrorInfo = DeltaErrorInfo(this)

private class DeltaErrorInfo(val error: DeltaError) : ErrorInfo {
    override fun getReason(): String = error.errorName
    override fun getCause(): String? = error.cause
    override fun getErrorCode(): String = error.errorCode
    override fun getErrorDetails(): String? = error.errorDetails
    override fun toResult(): ErrorResult = ErrorResult(this)
    override fun toString(): String = error.toString()
}

/** The errors that the setup's log already holds. */
class ErrorTracker(private val log: ProvisioningLogState) {
    /** Whether an entry of the log is of [error] (by its name). */
    fun isTracked(error: DeltaError): Boolean = log.logs.any { it.message == error.errorName }
}

/** The setup's error tracker, over its provisioning log. */
val ApplianceState.errorTracker: ErrorTracker
    get() = ErrorTracker(logs)
