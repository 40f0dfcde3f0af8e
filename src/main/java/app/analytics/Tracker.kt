package app.analytics

/** The screen view of the favourites screen [screenType] for [appliance]: the screen's and the appliance kind's names. */
fun tracker(appliance: Any, screenType: FavouriteScreenType): AnalyticsEvent {
    val type = (appliance as? app.appliance.model.Appliance)?.type?.name.orEmpty()
    return AnalyticsEvent("screen_view", mapOf("screen_name" to screenType.name, "appliance_type" to type))
}
