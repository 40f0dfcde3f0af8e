package user

/** The signed-in session: its account and its user. */
interface UserSession {
    fun currentAccount(): SessionAccount

    fun currentUser(): SessionUser
}

/** The session's account, with its business location. */
data class SessionAccount(val businessLocation: BusinessLocation? = null)

data class BusinessLocation(val details: LocationDetails? = null)

/** Where a location lies: its [region]'s name. */
data class LocationDetails(val region: String? = null) {
    fun regionName(): String? = region
}

/** The session's user, with the home location's country [HomeLocation.code]. */
data class SessionUser(val homeLocation: HomeLocation? = null)

data class HomeLocation(val code: String)
