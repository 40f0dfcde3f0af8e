package app.wrapper

/** The navigator the feed item content opens its screens through (app.feed10.FeedItemContent). */
typealias ConnectivityTrigger = androidx.navigation.NavController
