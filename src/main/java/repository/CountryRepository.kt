package repository

import app.country.Country

/** The countries the app offers for phone numbers. */
fun interface CountryRepository {
    fun countries(): List<Country>
}
