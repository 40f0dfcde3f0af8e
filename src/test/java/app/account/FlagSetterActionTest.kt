package app.account

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account screens' buttons that run their action and set a dialog flag, in the order their kind gives. */
class FlagSetterActionTest {

    private fun run(kind: Int, start: Boolean): Pair<Boolean?, Boolean> {
        val flag = mutableStateOf<Any?>(start)
        var seenByAction: Boolean? = null
        FlagSetterAction({ seenByAction = flag.value as Boolean }, flag, kind).invoke()
        return seenByAction to (flag.value as Boolean)
    }

    @Test
    fun theKindDecidesTheFlagsValueAndWhetherTheActionSeesItSet() {
        // Kind 0: the action runs first, then the flag is lowered.
        assertEquals(true to false, run(0, true))
        // Kind 1: the action runs first, then the flag is raised.
        assertEquals(false to true, run(1, false))
        // Kind 2 (and others): the flag is lowered before the action runs.
        assertEquals(false to false, run(2, true))
        assertEquals(false to false, run(5, true))
    }
}
