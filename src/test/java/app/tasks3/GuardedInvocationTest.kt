/*
 * Checks that a guarded invocation runs its action once for a reset state built as (false, null,
 * true), and not at all for one built as (true, null, false).
 */
package app.tasks3

import auth.resetpassword.ResetPasswordState
import org.junit.Assert.assertEquals
import org.junit.Test

class GuardedInvocationTest {

    @Test
    fun runsTheActionOnlyOnceTheResetIsDone() {
        var runs = 0
        GuardedInvocation(ResetPasswordState(true, null, false), { runs++ }, null).invokeSuspend(Unit)
        assertEquals(0, runs)
        GuardedInvocation(ResetPasswordState(false, null, true), { runs++ }, null).invokeSuspend(Unit)
        assertEquals(1, runs)
    }
}
