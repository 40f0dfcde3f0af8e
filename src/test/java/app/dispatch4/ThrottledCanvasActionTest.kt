package app.dispatch4

import androidx.compose.runtime.mutableLongStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** A throttled click: the action runs only when more than the window has passed since it last ran. */
class ThrottledCanvasActionTest {

    @Test
    fun runsOnceWithinTheWindowAndAgainAfterIt() {
        val lastRun = mutableLongStateOf(0L)
        var runs = 0
        val click = ThrottledCanvasAction(60_000L, lastRun)

        click.invoke({ runs++ })
        val first = lastRun.longValue
        click.invoke({ runs++ })
        assertEquals(1, runs)
        assertEquals(first, lastRun.longValue)

        lastRun.longValue = first - 60_001L
        click.invoke({ runs++ })
        assertEquals(2, runs)
    }
}
