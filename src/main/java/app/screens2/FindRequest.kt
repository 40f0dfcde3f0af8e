package app.screens2

import app.ocp.CallType
import app.setup2.ApplianceState

/**
 * The requests the setup sent and keeps while their answers are pending, and the last answer of
 * each call, by call type (the build's setup state keeps neither).
 */
object PendingSetupRequests {
    private val requests = java.util.concurrent.ConcurrentHashMap<CallType, Any>()
    private val answers = java.util.concurrent.ConcurrentHashMap<CallType, Any>()

    fun record(callType: CallType, request: Any?) {
        if (request == null) requests.remove(callType) else requests[callType] = request
    }

    fun recordAnswer(callType: CallType, answer: Any?) {
        requests.remove(callType)
        if (answer == null) answers.remove(callType) else answers[callType] = answer
    }

    fun request(callType: CallType): Any? = requests[callType]

    fun answer(callType: CallType): Any? = answers[callType]
}

/** The request the setup sent for [callType] and keeps while its answer is pending; null for none. */
fun findRequest(state: ApplianceState, callType: CallType): Any? = PendingSetupRequests.request(callType)
