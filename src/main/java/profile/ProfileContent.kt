package profile

/** The user's profile: each part null while it loads. */
class ProfileContent(
    val profileType: Any?,
    val address: Any?,
    val country: Any?,
    val email: String?,
    val name: String?,
    val items: List<Any?>?,
)
