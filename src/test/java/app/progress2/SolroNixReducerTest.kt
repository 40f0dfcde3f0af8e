package app.progress2

import commands.CommandType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The care appliance screen's progress, pressed button and command error. */
class SolroNixReducerTest {

    private val idle = SolroNixState(false, null, false, null)

    @Test
    fun aCommandShowsItsButtonUntilDoneAndAFailureSetsTheError() {
        val sending = reduce(idle, UpdateLoadingButton(CommandType.START))
        assertEquals(SolroNixState(true, CommandType.START, false, null), sending)
        val failed = reduce(sending, SendCommandDone(false))
        assertEquals(SolroNixState(false, null, true, null), failed)
        assertEquals(idle, reduce(failed, SendCommandDone(true)))
    }

    @Test
    fun loadingKeepsAStateAlreadyInProgress() {
        val busy = idle.copy(progress = true)
        assertSame(busy, reduce(busy, LoadSolroNix("a1")))
        assertEquals(busy, reduce(idle, LoadSolroNix("a1")))
    }
}
