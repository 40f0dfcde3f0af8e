package app.viewmapper

/**
 * A screen's status banner in the shape app.navigation.ApplianceLambda's status body reads
 * ([RouteState] is a footer item's state): whether it is [loading], and the
 * [message] it shows.
 */
data class RouteState2(val loading: Boolean = false, val message: Message) {
    /** The banner's text and the type of its icon (resolved through app.widgets.statusIcon). */
    data class Message(val iconType: Any? = null, val text: String = "")
}
