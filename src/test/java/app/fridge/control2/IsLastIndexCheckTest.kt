package app.fridge.control2

import androidx.compose.foundation.pager.PagerState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The fridge guide pager's "last page?" check, which decides when its button finishes the guide. */
class IsLastIndexCheckTest {

    @Test
    fun onlyTheLastPageCounts() {
        assertEquals(true, IsLastIndexCheck(PagerState(currentPage = 2) { 3 }, 0)())
        assertEquals(false, IsLastIndexCheck(PagerState(currentPage = 1) { 3 }, 0)())
        assertEquals(false, IsLastIndexCheck(PagerState(currentPage = 0) { 3 }, 1)())
        assertEquals(true, IsLastIndexCheck(PagerState(currentPage = 0) { 1 }, 2)())
    }
}
