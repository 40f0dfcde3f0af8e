package profiles

/** The signed-in user as a profile button shows them: the [displayName]. */
data class UserProfile(val displayName: String)
