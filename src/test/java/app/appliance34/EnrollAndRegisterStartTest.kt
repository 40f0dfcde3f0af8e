/*
 * Calls enrollAndRegisterStart inside a flow builder, so it emits into that flow's collector.
 * Collecting the flow checks that exactly one UpdateNiuCallState is handed on, and checks the log
 * event that state carries.
 */
package app.appliance34

import app.appliance29.UpdateNiuCallState
import app.niu.OcpResponse
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.result2.HighlightValue
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The enroll answer is handed on as the NIU call's new state, and logged highlighted by its outcome. */
class EnrollAndRegisterStartTest {

    /**
     * A minimal OcpResponse whose log string repeats its status, so the expected log message can
     * be written out in full.
     */
    private fun answer(status: OcpNiuEventType) = object : OcpResponse {
        override val status = status
        override fun toLogString() = "answer $status"
    }

    /**
     * single() fails if nothing or more than one value is emitted, and the cast fails on any other
     * type.
     */
    private fun handOn(status: OcpNiuEventType): UpdateNiuCallState = runBlocking {
        flow<Any> { enrollAndRegisterStart(EnrollAndRegisterDone("appliance-1", answer(status))) }.toList().single()
    } as UpdateNiuCallState

    @Test
    fun handsOnTheEnrollAnswerAsTheCallsStateAndLogsItsOutcome() {
        val failed = handOn(OcpNiuEventType.ERROR)
        assertEquals("appliance-1", failed.applianceIdentifier)
        assertEquals(CallType.OCP_NIU_ENROLL_AND_REGISTER, failed.niuCallType)
        assertEquals(OcpNiuEventType.ERROR, failed.callState)
        val event = failed.getEvents().single()
        // The message joins the call type, the new state and the answer's toLogString, here
        // "answer ERROR".
        assertEquals("Update NIU Call, OCP_NIU_ENROLL_AND_REGISTER updated to ERROR and answer ERROR", event.message)
        assertEquals(HighlightValue.ERROR, event.highlightAs)

        // Only the outcome changes: a SUCCESS answer gives a SUCCESS highlight.
        assertEquals(HighlightValue.SUCCESS, handOn(OcpNiuEventType.SUCCESS).getEvents().single().highlightAs)
    }
}
