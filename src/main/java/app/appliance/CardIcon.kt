package app.appliance

/** The icon in the corner of an appliance's home card: the name of its [icon] and the [altText] read out for it. */
data class CardIcon(val icon: String, val altText: String)
