package com.ixretra.oneapp.components.domain.core.usecase

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The use case hands its input to its action and answers with the action's result, null included. */
class UseCaseInvokerTest {

    @Test
    fun theActionsResultIsTheEventsResult() = runBlocking {
        val double = UseCaseInvoker { input -> delay(1); (input as Int) * 2 }
        assertEquals(42, double.handleEvent(21))
        assertNull(UseCaseInvoker { null }.handleEvent("x"))
    }
}
