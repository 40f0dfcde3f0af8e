@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.address2

import androidx.compose.ui.autofill.AutofillType
import app.address.AddressField

/**
 * Maps [AddressField] types to the [AutofillType]s and the numeric input codes
 * used by the address form.
 */
object AutofillFieldMapper {

    /**
     * The [AutofillType]s a field is tagged with; empty for fields that have none.
     */
    fun suggestionTypesFor(fieldType: AddressField): List<AutofillType> =
        when (fieldType) {
            AddressField.FirstName       -> listOf(AutofillType.PersonFirstName)
            AddressField.LastName        -> listOf(AutofillType.PersonLastName)
            AddressField.Email           -> listOf(AutofillType.EmailAddress)
            AddressField.PhoneNumber     -> listOf(AutofillType.PhoneNumber)
            AddressField.BillingCountry  -> listOf(AutofillType.AddressCountry)
            AddressField.Line1           -> listOf(AutofillType.AddressStreet)
            // Line2 maps to the generic PostalAddress type, because no narrower type
            // is used for that field.
            AddressField.Line2           -> listOf(AutofillType.PostalAddress)
            AddressField.Province        -> listOf(AutofillType.AddressRegion)
            AddressField.City            -> listOf(AutofillType.AddressLocality)
            AddressField.PostalCode      -> listOf(AutofillType.PostalCode)
            else -> emptyList()
        }

    /**
     * Numeric input code for a field: 6 for the e-mail, 4 for the phone number,
     * 1 for the other text fields and 0 for the remaining ones.
     */
    fun fieldWeight(fieldType: AddressField): Int =
        when (fieldType) {
            // This when has no else branch, so adding an AddressField value will not compile until
            // it is given a weight here.
            AddressField.FirstName,
            AddressField.LastName,
            AddressField.Line1,
            AddressField.Line2,
            AddressField.City,
            AddressField.Province,
            AddressField.BillingCountry -> 1

            AddressField.Email          -> 6
            AddressField.PhoneNumber    -> 4
            // PostalCode carries autofill hints yet falls into the zero group along with the
            // non-text fields.
            AddressField.PostalCode,
            AddressField.VatNumber,
            AddressField.FiscalCode,
            AddressField.IsPortugeseTaxPayer,
            AddressField.UseAsBillingAddress -> 0
        }
}
