package methods

/** The AuthMethod values that its callers name, in the order of their names. */
enum class AuthMethod {
    PASSWORD,
}
