package account.model

import app.country.Country
import kotlinx.serialization.Serializable

/**
 * The account's preferences in the shape app.account2.ActionEffectHandler reads and updates: an
 * update sends only the fields it sets (the others stay null).
 */
@Serializable
data class AccountPreferences2(
    val email: String? = null,
    val country: Country? = null,
    val options: List<String>? = null,
    val appRating: Int? = null,
    val showRateUsDialog: Boolean? = null,
    val addresses: List<Address3>? = null,
    val category: String? = null,
)
