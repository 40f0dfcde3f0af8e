package account

/** A user's postal address. */
data class UserAddress(
    val street: String? = null,
    val addressLine2: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val state: String? = null,
)
