/*
 * Builds typed field readers over a checkout address form state and turns country codes into
 * billing countries. The supported countries are read from the view model when the helper is
 * constructed and kept in a property. Every typed getter goes through findField, which picks the
 * billing or delivery list, and then casts the field's value to the expected value class. A
 * missing field or a value of another class both give the default or null. findBillingCountry is
 * the only user of the stored country list.
 */
package app.address2

import app.address.AddressField
import app.billing.CheckoutAddressViewState
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.country.SupportedCountry
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.BillingCountryValue
import app.delivery.fieldvalue.BooleanValue
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.fieldvalue.PhoneNumberValue
import app.delivery.fieldvalue.StringValue
import app.country.Country
import app.session2.CountryResolver
import app.session2.PhoneNumber
import app.viewmodel2.FlowViewModel
import java.util.Locale
import app.address2.asString
import app.address2.currentState
import app.address2.fromCode
import app.address2.settings

/**
 * Reads typed field values out of a [CheckoutAddressViewState] and resolves
 * billing countries from the list of supported countries.
 */
class ProfileFormHelper(
    labelResolver: LabelResolver,
    viewModel: FlowViewModel,
    val countryResolver: CountryResolver,
) {
    /**
     * The initializer runs once, at construction, so later calls use this list and never read the
     * view model's state again.
     */
    val countries: List<SupportedCountry> = viewModel.currentState().settings.checkout.countries
    val defaultTaxNumber: String = "PT999999999"

    /**
     * Look up a [SelleZaFieldUiModel] by its [AddressField] in either
     * the delivery or billing field list.
     */
    fun findField(
        fieldType: AddressField,
        isBilling: Boolean,
        state: CheckoutAddressViewState,
    ): SelleZaFieldUiModel? {
        // isBilling only chooses which list is searched, so a field present only in the other list
        // is reported as missing.
        val list = if (isBilling) state.billingFields else state.deliveryFields
        // When several fields share a type, the first one in list order wins. No match gives null,
        // which each getter turns into its default.
        return list.firstOrNull { it.fieldType == fieldType }
    }

    /* ---------------------------------------------------------------- */
    /*  Typed value extractors                                          */
    /* ---------------------------------------------------------------- */

    fun getStringValue(
        fieldType: AddressField,
        isBilling: Boolean,
        state: CheckoutAddressViewState,
        defaultValue: String = "",
    ): String =
        (findField(fieldType, isBilling, state)?.fieldValue as? StringValue)?.value ?: defaultValue

    /**
     * The default is returned both when the field is missing and when its value is not a
     * BooleanValue. For example, a StringValue holding "true" still yields default.
     */
    fun getBooleanValue(
        fieldType: AddressField,
        isBilling: Boolean,
        state: CheckoutAddressViewState,
        default: Boolean,
    ): Boolean =
        (findField(fieldType, isBilling, state)?.fieldValue as? BooleanValue)?.value ?: default

    /**
     * Read only from the billing list. It is null when the field is missing or holds a value other
     * than BillingCountryValue.
     */
    fun getBillingCountry(state: CheckoutAddressViewState): BillingCountry? =
        (findField(AddressField.BillingCountry, isBilling = true, state)
            ?.fieldValue as? BillingCountryValue)?.value

    /**
     * The phone number is looked up only among the delivery fields, never the billing ones.
     */
    fun getPhoneNumber(state: CheckoutAddressViewState): PhoneNumber? =
        (findField(AddressField.PhoneNumber, isBilling = false, state)
            ?.fieldValue as? PhoneNumberValue)?.value

    /**
     * Builds a [BillingCountry] for a supported country whose code matches
     * [code] ignoring case; null when [code] is null or not supported.
     */
    fun findBillingCountry(code: String?): BillingCountry? {
        // A null code returns before the country list is searched.
        if (code == null) {
            return null
        }
        // Matching ignores case and the first match wins. So "de" finds a supported country stored
        // as "DE", and an unknown code returns null.
        val country = countries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: return null
        // The code is taken from the matched supported country, not from the input, and is
        // uppercased with Locale.ROOT so the result does not change with the device locale. The
        // label is resolved from that same stored code.
        return BillingCountry(
            country.code.uppercase(Locale.ROOT),
            ResourceStrings.asString(Country.fromCode(country.code)),
        )
    }
}
