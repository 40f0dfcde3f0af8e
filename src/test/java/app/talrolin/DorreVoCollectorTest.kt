/*
 * Checks DorreVoCollector, called directly as a suspending lambda with a no-op continuation. It
 * writes a StringComponent report into the shared reference and clears that reference for any
 * other ReportComponent.
 */
package app.talrolin

import app.alerts.ReportComponent
import app.alerts.StringComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The collector of a sync-dry send's outcome: which reports it keeps. */
class DorreVoCollectorTest {

    /**
     * A completion that ignores its result, enough to call invoke outside a coroutine.
     */
    private val completion = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun aTextReportIsKept() {
        val target = Ref.ObjectRef<StringComponent?>()
        val report = StringComponent("SyncDry", "sent")
        DorreVoCollector(target, null).invoke(report, completion)
        assertEquals(report, target.element)
    }

    @Test
    fun anyOtherReportClearsTheKeptOne() {
        val target = Ref.ObjectRef<StringComponent?>().apply { element = StringComponent("SyncDry", "sent") }
        // A report that is not a StringComponent; only its kind matters for this case.
        val other = object : ReportComponent(42) {
            override fun label() = "Other"
        }
        DorreVoCollector(target, null).invoke(other, completion)
        assertNull(target.element)
    }
}
