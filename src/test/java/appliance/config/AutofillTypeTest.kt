/*
 * Runs each AutofillType's validator, where null means valid and any other result carries a text
 * and an isError flag. A phone number has to start with a plus or be empty. Email and password
 * failures come back as hints rather than errors. A PIN accepts only digits, and an amount accepts
 * a comma as its decimal separator.
 */
package appliance.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AutofillTypeTest {

    private fun check(type: AutofillType, input: String) = type.validator().invoke(input)

    @Test
    fun phoneNeedsAnInternationalNumberOrNothing() {
        assertNull(check(AutofillType.Phone, ""))
        assertNull(check(AutofillType.Phone, "+46701234567"))
        val bad = check(AutofillType.Phone, "0701234567")!!
        assertTrue(bad.isError)
        assertEquals("ValidationError_PhoneNumber", bad.text.toString())
    }

    @Test
    fun emailAndPasswordFailuresAreHints() {
        assertNull(check(AutofillType.Email, "a.b@example.com"))
        assertFalse(check(AutofillType.Email, "a.b@")!!.isError)
        assertNull(check(AutofillType.Password, "12345678"))
        // Seven characters fail and eight pass.
        assertFalse(check(AutofillType.Password, "1234567")!!.isError)
    }

    @Test
    fun pinTakesDigitsAndAmountANumber() {
        assertNull(check(AutofillType.Pin, "0042"))
        assertTrue(check(AutofillType.Pin, "42a")!!.isError)
        assertNull(check(AutofillType.Amount, "12,50"))
        assertTrue(check(AutofillType.Amount, "1.2.3")!!.isError)
    }
}
