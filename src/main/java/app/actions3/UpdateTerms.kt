/*
 * Terms action carrying one Terms value; equality, hash and printed form all come from that value
 * alone, so two actions are equal exactly when Terms.equals says so.
 */
package app.actions3

import account.model.Terms

internal class UpdateTerms(val terms: Terms) : TermsAction() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UpdateTerms -> return false
            terms != other.terms -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        return terms.hashCode()
    }

    override fun toString(): String {
        return "UpdateTerms(terms=$terms)"
    }
}
