package contact

import app.country.Country

/** The country chosen for the contact's phone number. */
data class CountrySelected(val country: Country)

/** The contact's phone number as entered, without its dial code. */
data class PhoneNumberChanged(val number: String)
