package checkout2

import account.model.Address
import flow.Response

/** The value of a successful response; null for a failure. */
internal val <T> Response<T>.value: T?
    get() = (this as? Response.Success<T>)?.data

/** The address's province (its state). */
internal val Address.province: String? get() = state

/** The address's postcode (its zip code). */
internal val Address.postcode: String? get() = zipCode

/** The countries with their mobile phone dial codes, from the app's phone prefix list. */
internal fun app.connectivity.ProvisioningRepository.countries(): List<app.country.Country> =
    getCountryPrefixes().filterIsInstance<app.phoneprefix.PhonePrefix>()
        .map { app.country.Country(code = it.countryCode, dialCode = it.prefix) }
