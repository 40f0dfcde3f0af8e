package app.auth

import app.provisioning3.ProcessState
import app.provisioning3.SetLifecycle
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The auth flow's answer to a lifecycle change: coming to the foreground asks for a sign-in check. */
class ForegroundStateCollectorTest {

    private fun emitted(state: ProcessState) = runBlocking {
        flow(ForegroundStateCollector(SetLifecycle(state))).toList()
    }

    @Test
    fun asksForTheSignInCheckOnlyWhenTheAppComesToTheForeground() {
        assertEquals(listOf<Any>(LoginAction.INSTANCE), emitted(ProcessState.FOREGROUND))
        assertEquals(emptyList<Any>(), emitted(ProcessState.BACKGROUND))
        assertEquals(emptyList<Any>(), emitted(ProcessState.NOTSET))
    }
}
