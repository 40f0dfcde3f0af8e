package home

/** The account's profile as the delivery phone number's country list reads it: the name shown for it. */
data class HomeProfile(val displayName: String? = null)
