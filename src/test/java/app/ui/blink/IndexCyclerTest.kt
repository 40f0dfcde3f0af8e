/*
 * Runs IndexCycler with real delays and samples the index midway between steps: 1 at 400 ms, 2 at
 * 1200 ms and 0 at 2000 ms. So the first step comes 800 ms after start, and the last index of
 * three wraps to 0.
 */
package app.ui.blink

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rotation through a zone's items: the shown index moves on every 800 ms and wraps around. */
class IndexCyclerTest {

    @Test
    fun movesToTheNextItemAndWrapsAround() = runBlocking {
        val index = mutableStateOf(1)
        val job = launch { IndexCycler(true, listOf("a", "b", "c"), index).invoke(this) }
        delay(400)
        assertEquals(1, index.value)
        delay(800)
        assertEquals(2, index.value)
        delay(800)
        assertEquals(0, index.value)
        job.cancel()
    }

    @Test
    fun aDisabledCyclerKeepsTheIndex() = runBlocking {
        val index = mutableStateOf(1)
        // Called inline rather than launched, so a disabled cycler must return from invoke without
        // looping.
        IndexCycler(false, listOf("a", "b"), index).invoke(this)
        assertEquals(1, index.value)
    }
}
