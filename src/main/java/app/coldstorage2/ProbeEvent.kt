package app.coldstorage2

/** The boost functions of a fridge that its controls switch on: the united boost and the drinks chill. */
enum class ProbeEvent {
    UNITED_BOOST,
    CHILL_DRINKS,
}
