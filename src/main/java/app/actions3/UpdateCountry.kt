/*
 * Country action holding one Country; equals requires the exact UpdateCountry type, so it never
 * equals a SetCountry with the same country, although both hash to that country's hash.
 */
package app.actions3

import app.country.Country

internal class UpdateCountry(val country: Country) : CountryAction() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UpdateCountry -> return false
            country != other.country -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        return country.hashCode()
    }

    override fun toString(): String {
        return "UpdateCountry(country=$country)"
    }
}
