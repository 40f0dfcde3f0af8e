package offers

/** A shop offer: its [title] and, where it has one, the [route] its page opens at. */
data class Offer(
    val title: String,
    val route: String? = null,
)
