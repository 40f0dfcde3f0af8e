/*
 * Wraps a Country in a country action; equals, hashCode and toString use only the country, so
 * instances built from equal countries are interchangeable wherever they are compared or hashed.
 */
package app.actions3

import app.country.Country

internal class SetCountry(val country: Country) : CountryAction() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SetCountry -> return false
            country != other.country -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        return country.hashCode()
    }

    override fun toString(): String {
        return "SetCountry(country=$country)"
    }
}
