/*
 * Checks that OnceInvokeCoroutine runs its trigger only while the given state is false, and sets
 * that state to true when it does.
 */
package app.progress

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OnceInvokeCoroutineTest {

    @Test
    fun runsItsTriggerOnlyTheFirstTime() = runBlocking {
        var runs = 0
        val triggered = mutableStateOf(false)
        val once = OnceInvokeCoroutine({ runs++ }, triggered)

        once.run()
        // The second run sees the state already true and skips the trigger.
        once.run()
        assertEquals(1, runs)
        assertEquals(true, triggered.value)

        // A state that is already marked never runs the trigger.
        OnceInvokeCoroutine({ runs++ }, mutableStateOf(true)).run()
        assertEquals(1, runs)
    }
}
