package feednavigation

/** Opens in-app routes of the feed. */
fun interface FeedNavigator {
    fun open(route: String)
}
