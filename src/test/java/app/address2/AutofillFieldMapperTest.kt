/*
 * Checks AutofillFieldMapper's two lookups for an AddressField: the list of Compose AutofillType
 * suggestions, and the integer that fieldWeight returns.
 */
package app.address2

import androidx.compose.ui.autofill.AutofillType
import app.address.AddressField
import org.junit.Assert.assertEquals
import org.junit.Test

/** The autofill hints and input codes that the address form gives its fields. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class AutofillFieldMapperTest {

    @Test
    fun fieldsGetTheirAutofillTypes() {
        assertEquals(listOf(AutofillType.EmailAddress), AutofillFieldMapper.suggestionTypesFor(AddressField.Email))
        assertEquals(listOf(AutofillType.AddressStreet), AutofillFieldMapper.suggestionTypesFor(AddressField.Line1))
        assertEquals(listOf(AutofillType.AddressLocality), AutofillFieldMapper.suggestionTypesFor(AddressField.City))
        // A field without a suggestion type gets an empty list, so this assertion fails on null as
        // well as on any type.
        assertEquals(emptyList<AutofillType>(), AutofillFieldMapper.suggestionTypesFor(AddressField.VatNumber))
    }

    @Test
    fun emailAndPhoneHaveTheirOwnInputCodes() {
        // Only the fixed value each field maps to is checked, so changing any mapping breaks the
        // matching line.
        assertEquals(6, AutofillFieldMapper.fieldWeight(AddressField.Email))
        assertEquals(4, AutofillFieldMapper.fieldWeight(AddressField.PhoneNumber))
        assertEquals(1, AutofillFieldMapper.fieldWeight(AddressField.Province))
        assertEquals(0, AutofillFieldMapper.fieldWeight(AddressField.PostalCode))
    }
}
