package sanity.model

/** Why content could not be loaded: the network failed, or anything else went wrong. */
enum class ErrorType {
    NETWORK_ERROR,
    OTHER_ERROR,
}
