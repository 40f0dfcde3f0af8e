package app.flow12

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A call's result read as a value: only a success gives one. */
class OptionalValueTest {

    @Test
    fun onlyASuccessGivesAValue() {
        assertEquals(42, Success(42).getValue())
        assertEquals(Unit, EmptyValues.empty.getValue())
        assertNull(Failure(PelrovoError("offline")).getValue())
    }
}
