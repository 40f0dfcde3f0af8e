package app.country.select

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The country list's load trigger: every emission of the channel runs the load once. */
class CountryLoadCoroutineTest {

    @Test
    fun eachEmissionRunsTheLoad() = runBlocking {
        var loads = 0
        CountryLoadCoroutine(flowOf("a", "b", "c")) { loads++ }.invoke(this)
        assertEquals(3, loads)
    }
}
