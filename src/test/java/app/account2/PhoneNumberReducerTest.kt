/*
 * Checks the phone number reducer as a pure function: each setter returns a new state with only
 * its own field replaced, and an action it does not handle gives back its input.
 */
package app.account2

import app.country.Country
import app.wellbeing.reducer.Action2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** How the phone number form's state follows its two setter events. */
class PhoneNumberReducerTest {

    private val sweden = Country("SE", "Sweden", "+46")

    @Test
    fun eachSetterChangesOnlyItsOwnField() {
        val start = PhoneNumberState(null, null)

        val withNumber = PhoneNumberReducer.reduce(start, SetPhoneNumber("701234567"))
        assertEquals(PhoneNumberState("701234567", null), withNumber)

        val withCountry = PhoneNumberReducer.reduce(withNumber, SetPhoneNumberCountry(sweden))
        assertEquals(PhoneNumberState("701234567", sweden), withCountry)
    }

    @Test
    fun anyOtherActionLeavesTheStateAsItWas() {
        val state = PhoneNumberState("701234567", sweden)
        // assertSame rather than assertEquals, because the unhandled action must return the very
        // same instance, not an equal copy.
        assertSame(state, PhoneNumberReducer.reduce(state, object : Action2 {}))
    }
}
