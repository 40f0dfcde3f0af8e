/*
 * Carries a Country as a terms action; equality, hash and printed form depend only on that
 * country, so two requests for equal countries compare equal and collapse together in sets or
 * maps.
 */
package app.actions3

import app.country.Country

internal class GetTermsAndConditionsUrls(val country: Country) : TermsAction() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is GetTermsAndConditionsUrls -> return false
            country != other.country -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        return country.hashCode()
    }

    override fun toString(): String {
        return "GetTermsAndConditionsUrls(country=$country)"
    }
}
