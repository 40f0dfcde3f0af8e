package app.user.state

/** The signed-in [user] as the app holds it. */
data class UserState(val user: User = User()) {
    data class User(val profile: Profile = Profile())

    /** The user's profile; [region] is null until the user picks one. */
    data class Profile(val region: Region? = null)

    /** A region of the profile by its [code]. */
    data class Region(val code: String? = null)
}
