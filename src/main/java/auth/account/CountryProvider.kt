package auth.account

import java.util.Locale

/**
 * Gives the country of a user who is not signed in (a signed-in user's country comes with the
 * session): the country the device is set to, as an ISO 3166 code ("" when the device names none).
 */
class CountryProvider {
    suspend fun fetchCountry(): String = Locale.getDefault().country
}
