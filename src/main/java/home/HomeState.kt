package home

/** The home screen's state as the account and provider screens read it: the account and the linked providers. */
data class HomeState(
    val account: HomeAccount = HomeAccount(),
    val providers: HomeProviders = HomeProviders(),
)

/** The signed-in account: its profile, when loaded. */
data class HomeAccount(val profile: HomeProfile? = null)

/** The account's profile: the name shown for it. */
data class HomeProfile(val displayName: String? = null)

/** The providers linked to the account. */
data class HomeProviders(val items: List<Any?> = emptyList())
