/*
 * Checks that refreshCoroutine reads the stepper's current index, 2, and moves it once to the next
 * index, 3. It uses a ButtonVariant stub that records each moveTo.
 */
package app.hood3

import buttons.ButtonVariant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshCoroutineTest {

    @Test
    fun movesOneStepPastTheCurrentIndex() = runBlocking {
        val moves = mutableListOf<Int>()
        val stepper = object : ButtonVariant<Unit> {
            override fun currentIndex() = 2
            override fun moveTo(index: Int) { moves += index }
        }
        refreshCoroutine(stepper)
        assertEquals(listOf(3), moves)
    }
}
