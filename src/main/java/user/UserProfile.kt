package user

import account.UserAddress

/** The signed-in user's details that a web page is given: names, e-mail, phone and postal address. */
data class UserProfile(
    val firstName: String = "",
    val lastName: String? = null,
    val email: String? = null,
    val phone: String = "",
    val address: UserAddress? = null,
) {
    /** The user's phone number; empty where none is known. */
    fun phoneNumber(): String = phone
}
