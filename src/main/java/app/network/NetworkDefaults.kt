package app.network

/**
 * Default values of [NetworkUtils]' formatting: the text that stands for an empty string in a
 * logged message (see [NetworkUtils.orPlaceholder]).
 */
class NetworkDefaults {
    val emptyPlaceholder: String = "Empty"
}
