package alexa

/**
 * The Alexa account-linking state held in the app store: whether the user's account is linked
 * to the Alexa skill, and the linking request under way, if any (null when none is pending; a
 * deep link that arrives meanwhile must not restart the flow). [appUrl], [lwaFallbackUrl] and
 * [skillId] are the link configuration the cloud gave (LinkInfoLoaded; empty until then).
 */
data class LinkStatus(
    val isLinked: Boolean = false,
    val pending: Any? = null,
    val appUrl: String = "",
    val lwaFallbackUrl: String = "",
    val skillId: String = "",
)
