/*
 * Holds the optional login ID of a conflicting account, null when absent.
 */
package app.auth.gigya

import kotlinx.serialization.Serializable

@Serializable
data class ConflictingAccount(val loginID: String? = null) {
    companion object
}
